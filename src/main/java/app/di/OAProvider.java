/*
 * Each get() call constructs a new inner a bound to the held PermissionActivityInjector, with null
 * as its only argument.
 */
package app.di;

import app.di.AppComponent.PermissionActivityInjector;

import javax.inject.Provider;

public class OAProvider implements Provider<Object> {
  public final PermissionActivityInjector module;

  @Override
  public Object get() {
    return module.new a(null);
  }

  public OAProvider(PermissionActivityInjector module) {
    this.module = module;
  }
}
