/*
 * A Provider whose get() creates a new g0 instance through the held MainActivityComponent, passing
 * null to its constructor.
 */
package app.di;

import app.di.AppComponent.MainActivityComponent;

import javax.inject.Provider;

public class G0Provider implements Provider<Object> {
  public final MainActivityComponent module;

  @Override
  public Object get() {
    return module.new g0(null);
  }

  public G0Provider(MainActivityComponent module) {
    this.module = module;
  }
}
