/*
 * A Provider whose get() creates a new c0 instance through the held MainActivityComponent, passing
 * null to its constructor.
 */
package app.di;

import app.di.AppComponent.MainActivityComponent;

import javax.inject.Provider;

public class C0Provider implements Provider<Object> {
  public final MainActivityComponent module;

  @Override
  public Object get() {
    return module.new c0(null);
  }

  public C0Provider(MainActivityComponent module) {
    this.module = module;
  }
}
