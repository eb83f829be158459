/*
 * Each get() call returns a new AppComponent inner a, built with a null argument.
 */
package app.di;

import javax.inject.Provider;

public class AProvider implements Provider<Object> {
  public final AppComponent module;

  @Override
  public Object get() {
    return module.new a(null);
  }

  public AProvider(AppComponent module) {
    this.module = module;
  }
}
