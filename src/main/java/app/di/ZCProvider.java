/*
 * Each get() call constructs a new inner c bound to the held ActivityInjectorImpl, with null as
 * its only argument.
 */
package app.di;

import app.di.AppComponent.MainActivityComponent.ActivityInjectorImpl;

import javax.inject.Provider;

public class ZCProvider implements Provider<Object> {
  public final ActivityInjectorImpl module;

  @Override
  public Object get() {
    return module.new c(null);
  }

  public ZCProvider(ActivityInjectorImpl module) {
    this.module = module;
  }
}
