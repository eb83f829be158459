/*
 * A Provider whose get() creates a new inner g through the held MainActivityComponent, passing
 * null to its constructor.
 */
package app.di;

import app.di.AppComponent.MainActivityComponent;

import javax.inject.Provider;

public class GProviderO implements Provider<Object> {
  public final MainActivityComponent module;

  @Override
  public Object get() {
    return module.new g(null);
  }

  public GProviderO(MainActivityComponent module) {
    this.module = module;
  }
}
