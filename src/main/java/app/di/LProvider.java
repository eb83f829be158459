/*
 * Each get() call returns a new AppComponent inner l, built with a null argument.
 */
package app.di;

import javax.inject.Provider;

public class LProvider implements Provider<Object> {
  public final AppComponent module;

  @Override
  public Object get() {
    return module.new l(null);
  }

  public LProvider(AppComponent module) {
    this.module = module;
  }
}
