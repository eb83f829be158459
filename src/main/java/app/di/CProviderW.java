/*
 * Each get() call returns a new AppComponent inner c, built with a null argument.
 */
package app.di;

import javax.inject.Provider;

public class CProviderW implements Provider<Object> {
  public final AppComponent module;

  @Override
  public Object get() {
    return module.new c(null);
  }

  public CProviderW(AppComponent module) {
    this.module = module;
  }
}
