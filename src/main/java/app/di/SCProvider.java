/*
 * Each get() call constructs a new inner c bound to the held RequirementActivityInjector, with
 * null as its only argument.
 */
package app.di;

import app.di.AppComponent.RequirementActivityInjector;

import javax.inject.Provider;

public class SCProvider implements Provider<Object> {
  public final RequirementActivityInjector module;

  @Override
  public Object get() {
    return module.new c(null);
  }

  public SCProvider(RequirementActivityInjector module) {
    this.module = module;
  }
}
