/*
 * A Provider whose get() creates a new k0 instance through the held MainActivityComponent, passing
 * null to its constructor.
 */
package app.di;

import app.di.AppComponent.MainActivityComponent;

import javax.inject.Provider;

public class K0Provider implements Provider<Object> {
  public final MainActivityComponent module;

  @Override
  public Object get() {
    return module.new k0(null);
  }

  public K0Provider(MainActivityComponent module) {
    this.module = module;
  }
}
