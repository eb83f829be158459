/*
 * A Provider whose get() builds a fresh inner a of the held KisModuleComponent, passing null as
 * its only argument on each call.
 */
package app.di;

import app.di.AppComponent.MainActivityComponent.CompletedOrderDetailComponent.KisModuleComponent;

import javax.inject.Provider;

public class JAProvider implements Provider<Object> {
  public final KisModuleComponent module;

  @Override
  public Object get() {
    return module.new a(null);
  }

  public JAProvider(KisModuleComponent module) {
    this.module = module;
  }
}
