/*
 * A Provider whose get() builds a fresh inner c of the held RequirementFragmentInjector, passing
 * null as its only argument on each call.
 */
package app.di;

import app.di.AppComponent.RequirementActivityInjector.RequirementFragmentInjector;

import javax.inject.Provider;

public class FCProvider implements Provider<Object> {
  public final RequirementFragmentInjector module;

  @Override
  public Object get() {
    return module.new c(null);
  }

  public FCProvider(RequirementFragmentInjector module) {
    this.module = module;
  }
}
