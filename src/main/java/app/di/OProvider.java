/*
 * A Provider whose get() creates a new inner o through the held MainActivityComponent, passing
 * null to its constructor.
 */
package app.di;

import app.di.AppComponent.MainActivityComponent;

import javax.inject.Provider;

public class OProvider implements Provider<Object> {
  public final MainActivityComponent module;

  @Override
  public Object get() {
    return module.new o(null);
  }

  public OProvider(MainActivityComponent module) {
    this.module = module;
  }
}
