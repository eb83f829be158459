/*
 * A Provider whose get() creates a new inner w through the held MainActivityComponent, passing
 * null to its constructor.
 */
package app.di;

import app.di.AppComponent.MainActivityComponent;

import javax.inject.Provider;

public class WProvider implements Provider<Object> {
  public final MainActivityComponent module;

  @Override
  public Object get() {
    return module.new w(null);
  }

  public WProvider(MainActivityComponent module) {
    this.module = module;
  }
}
