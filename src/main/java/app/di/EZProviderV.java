/*
 * A Provider whose get() builds a fresh inner e of the held InjectorMapComponent, passing null as
 * its only argument on each call.
 */
package app.di;

import app.di.AppComponent.MainActivityComponent.ActivityInjectorImpl.InjectorMapComponent;

import javax.inject.Provider;

public class EZProviderV implements Provider<Object> {
  public final InjectorMapComponent module;

  @Override
  public Object get() {
    return module.new e(null);
  }

  public EZProviderV(InjectorMapComponent module) {
    this.module = module;
  }
}
