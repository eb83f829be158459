/*
 * Each get() call constructs a new inner g bound to the held ActivityInjectorImpl, with null as
 * its only argument.
 */
package app.di;

import app.di.AppComponent.MainActivityComponent.ActivityInjectorImpl;

import javax.inject.Provider;

public class ZGProvider implements Provider<Object> {
  public final ActivityInjectorImpl module;

  @Override
  public Object get() {
    return module.new g(null);
  }

  public ZGProvider(ActivityInjectorImpl module) {
    this.module = module;
  }
}
