/*
 * A Provider whose get() builds a fresh inner k of the held CompletedOrderDetailComponent, passing
 * null as its only argument on each call.
 */
package app.di;

import app.di.AppComponent.MainActivityComponent.CompletedOrderDetailComponent;

import javax.inject.Provider;

public class NKProvider implements Provider<Object> {
  public final CompletedOrderDetailComponent module;

  @Override
  public Object get() {
    return module.new k(null);
  }

  public NKProvider(CompletedOrderDetailComponent module) {
    this.module = module;
  }
}
