/*
 * A Provider whose get() creates a new e0 instance through the held MainActivityComponent, passing
 * null to its constructor.
 */
package app.di;

import app.di.AppComponent.MainActivityComponent;

import javax.inject.Provider;

public class E0Provider implements Provider<Object> {
  public final MainActivityComponent module;

  @Override
  public Object get() {
    return module.new e0(null);
  }

  public E0Provider(MainActivityComponent module) {
    this.module = module;
  }
}
