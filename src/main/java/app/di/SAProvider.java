/*
 * Each get() call constructs a new inner a bound to the held RequirementActivityInjector, with
 * null as its only argument.
 */
package app.di;

import app.di.AppComponent.RequirementActivityInjector;

import javax.inject.Provider;

public class SAProvider implements Provider<Object> {
  public final RequirementActivityInjector module;

  @Override
  public Object get() {
    return module.new a(null);
  }

  public SAProvider(RequirementActivityInjector module) {
    this.module = module;
  }
}
