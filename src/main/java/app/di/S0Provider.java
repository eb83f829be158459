/*
 * A Provider whose get() creates a new s0 instance through the held MainActivityComponent, passing
 * null to its constructor.
 */
package app.di;

import app.di.AppComponent.MainActivityComponent;

import javax.inject.Provider;

public class S0Provider implements Provider<Object> {
  public final MainActivityComponent module;

  @Override
  public Object get() {
    return module.new s0(null);
  }

  public S0Provider(MainActivityComponent module) {
    this.module = module;
  }
}
