/*
 * A Provider whose get() creates a new inner i through the held MainActivityComponent, passing
 * null to its constructor.
 */
package app.di;

import app.di.AppComponent.MainActivityComponent;

import javax.inject.Provider;

public class IProviderU implements Provider<Object> {
  public final MainActivityComponent module;

  @Override
  public Object get() {
    return module.new i(null);
  }

  public IProviderU(MainActivityComponent module) {
    this.module = module;
  }
}
