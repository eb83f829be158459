/*
 * Each get() call returns a new AppComponent inner h, built with a null argument.
 */
package app.di;

import javax.inject.Provider;

public class HProvider implements Provider<Object> {
  public final AppComponent module;

  @Override
  public Object get() {
    return module.new h(null);
  }

  public HProvider(AppComponent module) {
    this.module = module;
  }
}
