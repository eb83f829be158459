/*
 * A Provider whose get() builds a fresh inner a of the held CompletedOrderDetailComponent, passing
 * null as its only argument on each call.
 */
package app.di;

import app.di.AppComponent.MainActivityComponent.CompletedOrderDetailComponent;

import javax.inject.Provider;

public class NAProvider implements Provider<Object> {
  public final CompletedOrderDetailComponent module;

  @Override
  public Object get() {
    return module.new a(null);
  }

  public NAProvider(CompletedOrderDetailComponent module) {
    this.module = module;
  }
}
