/*
 * Each get() call constructs a new inner k bound to the held ActivityInjectorImpl, with null as
 * its only argument.
 */
package app.di;

import app.di.AppComponent.MainActivityComponent.ActivityInjectorImpl;

import javax.inject.Provider;

public class ZKProvider implements Provider<Object> {
  public final ActivityInjectorImpl module;

  @Override
  public Object get() {
    return module.new k(null);
  }

  public ZKProvider(ActivityInjectorImpl module) {
    this.module = module;
  }
}
