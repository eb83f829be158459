/*
 * A Provider whose get() creates a new q0 instance through the held MainActivityComponent, passing
 * null to its constructor.
 */
package app.di;

import app.di.AppComponent.MainActivityComponent;

import javax.inject.Provider;

public class Q0Provider implements Provider<Object> {
  public final MainActivityComponent module;

  @Override
  public Object get() {
    return module.new q0(null);
  }

  public Q0Provider(MainActivityComponent module) {
    this.module = module;
  }
}
