/*
 * A Provider whose get() creates a new inner a through the held AuthActivityComponent, passing
 * null to its constructor.
 */
package app.di;

import app.di.AppComponent.AuthActivityComponent;

import javax.inject.Provider;

public class DAProvider implements Provider<Object> {
  public final AuthActivityComponent module;

  @Override
  public Object get() {
    return module.new a(null);
  }

  public DAProvider(AuthActivityComponent module) {
    this.module = module;
  }
}
