/*
 * A Provider whose get() creates a new o0 instance through the held MainActivityComponent, passing
 * null to its constructor.
 */
package app.di;

import app.di.AppComponent.MainActivityComponent;

import javax.inject.Provider;

public class O0Provider implements Provider<Object> {
  public final MainActivityComponent module;

  @Override
  public Object get() {
    return module.new o0(null);
  }

  public O0Provider(MainActivityComponent module) {
    this.module = module;
  }
}
