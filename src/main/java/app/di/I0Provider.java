/*
 * A Provider whose get() creates a new i0 instance through the held MainActivityComponent, passing
 * null to its constructor.
 */
package app.di;

import app.di.AppComponent.MainActivityComponent;

import javax.inject.Provider;

public class I0Provider implements Provider<Object> {
  public final MainActivityComponent module;

  @Override
  public Object get() {
    return module.new i0(null);
  }

  public I0Provider(MainActivityComponent module) {
    this.module = module;
  }
}
