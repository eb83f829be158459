/*
 * Each get() call constructs a new inner e bound to the held ActivityInjectorImpl, with null as
 * its only argument.
 */
package app.di;

import app.di.AppComponent.MainActivityComponent.ActivityInjectorImpl;

import javax.inject.Provider;

public class EZProvider implements Provider<Object> {
  public final ActivityInjectorImpl module;

  @Override
  public Object get() {
    return module.new e(null);
  }

  public EZProvider(ActivityInjectorImpl module) {
    this.module = module;
  }
}
