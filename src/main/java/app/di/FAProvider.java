/*
 * A Provider whose get() builds a fresh inner a of the held RequirementFragmentInjector, passing
 * null as its only argument on each call.
 */
package app.di;

import app.di.AppComponent.RequirementActivityInjector.RequirementFragmentInjector;

import javax.inject.Provider;

public class FAProvider implements Provider<Object> {
  public final RequirementFragmentInjector module;

  @Override
  public Object get() {
    return module.new a(null);
  }

  public FAProvider(RequirementFragmentInjector module) {
    this.module = module;
  }
}
