/*
 * A Provider whose get() creates a new inner y through the held MainActivityComponent, passing
 * null to its constructor.
 */
package app.di;

import app.di.AppComponent.MainActivityComponent;

import javax.inject.Provider;

public class YProvider implements Provider<Object> {
  public final MainActivityComponent module;

  @Override
  public Object get() {
    return module.new y(null);
  }

  public YProvider(MainActivityComponent module) {
    this.module = module;
  }
}
