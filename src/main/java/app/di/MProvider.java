/*
 * A Provider whose get() creates a new inner m through the held MainActivityComponent, passing
 * null to its constructor.
 */
package app.di;

import app.di.AppComponent.MainActivityComponent;

import javax.inject.Provider;

public class MProvider implements Provider<Object> {
  public final MainActivityComponent module;

  @Override
  public Object get() {
    return module.new m(null);
  }

  public MProvider(MainActivityComponent module) {
    this.module = module;
  }
}
