/*
 * A Provider whose get() builds a new inner a of the held AccountInfoMembersInjector, passing null
 * as its only argument each time.
 */
package app.di;

import app.di.AppComponent.MainActivityComponent.AccountInfoMembersInjector;

import javax.inject.Provider;

public class BAProvider implements Provider<Object> {
  public final AccountInfoMembersInjector module;

  @Override
  public Object get() {
    return module.new a(null);
  }

  public BAProvider(AccountInfoMembersInjector module) {
    this.module = module;
  }
}
