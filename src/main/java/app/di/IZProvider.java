/*
 * Each get() call constructs a new inner i bound to the held ActivityInjectorImpl, with null as
 * its only argument.
 */
package app.di;

import app.di.AppComponent.MainActivityComponent.ActivityInjectorImpl;

import javax.inject.Provider;

public class IZProvider implements Provider<Object> {
  public final ActivityInjectorImpl module;

  @Override
  public Object get() {
    return module.new i(null);
  }

  public IZProvider(ActivityInjectorImpl module) {
    this.module = module;
  }
}
