/*
 * Each get() call constructs a new inner e bound to the held RequirementActivityInjector, with
 * null as its only argument.
 */
package app.di;

import app.di.AppComponent.RequirementActivityInjector;

import javax.inject.Provider;

public class SEProvider implements Provider<Object> {
  public final RequirementActivityInjector module;

  @Override
  public Object get() {
    return module.new e(null);
  }

  public SEProvider(RequirementActivityInjector module) {
    this.module = module;
  }
}
