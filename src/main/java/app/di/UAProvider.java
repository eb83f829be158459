/*
 * A Provider whose get() creates a new inner a through the held SplashActivityComponent, passing
 * null to its constructor.
 */
package app.di;

import app.di.AppComponent.SplashActivityComponent;

import javax.inject.Provider;

public class UAProvider implements Provider<Object> {
  public final SplashActivityComponent module;

  @Override
  public Object get() {
    return module.new a(null);
  }

  public UAProvider(SplashActivityComponent module) {
    this.module = module;
  }
}
