/*
 * A Provider whose get() creates a new inner a through the held MainActivityComponent, passing
 * null as its argument.
 */
package app.di;

import app.di.AppComponent.MainActivityComponent;

import javax.inject.Provider;

public class AProviderW implements Provider<Object> {
  public final MainActivityComponent module;

  @Override
  public Object get() {
    return module.new a(null);
  }

  public AProviderW(MainActivityComponent module) {
    this.module = module;
  }
}
