/*
 * A Provider whose get() creates a new inner k through the held MainActivityComponent, passing
 * null to its constructor.
 */
package app.di;

import app.di.AppComponent.MainActivityComponent;

import javax.inject.Provider;

public class K2Provider implements Provider<Object> {
  public final MainActivityComponent module;

  @Override
  public Object get() {
    return module.new k(null);
  }

  public K2Provider(MainActivityComponent module) {
    this.module = module;
  }
}
