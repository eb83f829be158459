/*
 * A Provider whose get() creates a new a0 instance through the held MainActivityComponent, passing
 * null to its constructor.
 */
package app.di;

import app.di.AppComponent.MainActivityComponent;

import javax.inject.Provider;

public class A0Provider implements Provider<Object> {
  public final MainActivityComponent module;

  @Override
  public Object get() {
    return module.new a0(null);
  }

  public A0Provider(MainActivityComponent module) {
    this.module = module;
  }
}
