/*
 * A Provider whose get() builds a fresh inner a of the held PaymentHistoryMembersInjector, passing
 * null as its only argument on each call.
 */
package app.di;

import app.di.AppComponent.MainActivityComponent.PaymentHistoryMembersInjector;

import javax.inject.Provider;

public class PAProvider implements Provider<Object> {
  public final PaymentHistoryMembersInjector module;

  @Override
  public Object get() {
    return module.new a(null);
  }

  public PAProvider(PaymentHistoryMembersInjector module) {
    this.module = module;
  }
}
