/*
 * A Provider whose get() creates a new inner c through the held AuthActivityComponent, passing
 * null to its constructor.
 */
package app.di;

import app.di.AppComponent.AuthActivityComponent;

import javax.inject.Provider;

public class DCProvider implements Provider<Object> {
  public final AuthActivityComponent module;

  @Override
  public Object get() {
    return module.new c(null);
  }

  public DCProvider(AuthActivityComponent module) {
    this.module = module;
  }
}
