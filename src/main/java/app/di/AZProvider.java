/*
 * Each get() call constructs a new inner a bound to the held ActivityInjectorImpl, with null as
 * its only argument.
 */
package app.di;

import app.di.AppComponent.MainActivityComponent.ActivityInjectorImpl;

import javax.inject.Provider;

public class AZProvider implements Provider<Object> {
  public final ActivityInjectorImpl module;

  @Override
  public Object get() {
    return module.new a(null);
  }

  public AZProvider(ActivityInjectorImpl module) {
    this.module = module;
  }
}
