/*
 * Each get() call constructs a new inner i bound to the held RequirementActivityInjector, with
 * null as its only argument.
 */
package app.di;

import app.di.AppComponent.RequirementActivityInjector;

import javax.inject.Provider;

public class SIProvider implements Provider<Object> {
  public final RequirementActivityInjector module;

  @Override
  public Object get() {
    return module.new i(null);
  }

  public SIProvider(RequirementActivityInjector module) {
    this.module = module;
  }
}
