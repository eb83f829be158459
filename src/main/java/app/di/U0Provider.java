/*
 * A Provider whose get() creates a new u0 instance through the held MainActivityComponent, passing
 * null to its constructor.
 */
package app.di;

import app.di.AppComponent.MainActivityComponent;

import javax.inject.Provider;

public class U0Provider implements Provider<Object> {
  public final MainActivityComponent module;

  @Override
  public Object get() {
    return module.new u0(null);
  }

  public U0Provider(MainActivityComponent module) {
    this.module = module;
  }
}
