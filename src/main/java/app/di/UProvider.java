/*
 * A Provider whose get() creates a new inner u through the held MainActivityComponent, passing
 * null to its constructor.
 */
package app.di;

import app.di.AppComponent.MainActivityComponent;

import javax.inject.Provider;

public class UProvider implements Provider<Object> {
  public final MainActivityComponent module;

  @Override
  public Object get() {
    return module.new u(null);
  }

  public UProvider(MainActivityComponent module) {
    this.module = module;
  }
}
