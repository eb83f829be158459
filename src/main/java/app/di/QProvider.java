/*
 * A Provider whose get() creates a new inner q through the held MainActivityComponent, passing
 * null to its constructor.
 */
package app.di;

import app.di.AppComponent.MainActivityComponent;

import javax.inject.Provider;

public class QProvider implements Provider<Object> {
  public final MainActivityComponent module;

  @Override
  public Object get() {
    return module.new q(null);
  }

  public QProvider(MainActivityComponent module) {
    this.module = module;
  }
}
