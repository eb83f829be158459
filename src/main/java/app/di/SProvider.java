/*
 * A Provider whose get() creates a new inner s through the held MainActivityComponent, passing
 * null to its constructor.
 */
package app.di;

import app.di.AppComponent.MainActivityComponent;

import javax.inject.Provider;

public class SProvider implements Provider<Object> {
  public final MainActivityComponent module;

  @Override
  public Object get() {
    return module.new s(null);
  }

  public SProvider(MainActivityComponent module) {
    this.module = module;
  }
}
