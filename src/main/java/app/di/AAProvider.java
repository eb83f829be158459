/*
 * A Provider whose get() builds a fresh inner a of the held InjectorMapComponent, passing null as
 * its only argument on each call.
 */
package app.di;

import app.di.AppComponent.MainActivityComponent.ActivityInjectorImpl.InjectorMapComponent;

import javax.inject.Provider;

public class AAProvider implements Provider<Object> {
  public final InjectorMapComponent module;

  @Override
  public Object get() {
    return module.new a(null);
  }

  public AAProvider(InjectorMapComponent module) {
    this.module = module;
  }
}
