/*
 * Each get() call constructs a new inner c bound to the held PermissionActivityInjector, with null
 * as its only argument.
 */
package app.di;

import app.di.AppComponent.PermissionActivityInjector;

import javax.inject.Provider;

public class OCProvider implements Provider<Object> {
  public final PermissionActivityInjector module;

  @Override
  public Object get() {
    return module.new c(null);
  }

  public OCProvider(PermissionActivityInjector module) {
    this.module = module;
  }
}
