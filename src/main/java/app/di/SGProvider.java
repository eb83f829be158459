/*
 * Each get() call constructs a new inner g bound to the held RequirementActivityInjector, with
 * null as its only argument.
 */
package app.di;

import app.di.AppComponent.RequirementActivityInjector;

import javax.inject.Provider;

public class SGProvider implements Provider<Object> {
  public final RequirementActivityInjector module;

  @Override
  public Object get() {
    return module.new g(null);
  }

  public SGProvider(RequirementActivityInjector module) {
    this.module = module;
  }
}
