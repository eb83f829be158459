/*
 * A Provider whose get() creates a new inner e through the held AuthActivityComponent, passing
 * null to its constructor.
 */
package app.di;

import app.di.AppComponent.AuthActivityComponent;

import javax.inject.Provider;

public class DEProvider implements Provider<Object> {
  public final AuthActivityComponent module;

  @Override
  public Object get() {
    return module.new e(null);
  }

  public DEProvider(AuthActivityComponent module) {
    this.module = module;
  }
}
