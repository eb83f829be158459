/*
 * A Provider whose get() builds a fresh inner e of the held CompletedOrderDetailComponent, passing
 * null as its only argument on each call.
 */
package app.di;

import app.di.AppComponent.MainActivityComponent.CompletedOrderDetailComponent;

import javax.inject.Provider;

public class NEProvider implements Provider<Object> {
  public final CompletedOrderDetailComponent module;

  @Override
  public Object get() {
    return module.new e(null);
  }

  public NEProvider(CompletedOrderDetailComponent module) {
    this.module = module;
  }
}
