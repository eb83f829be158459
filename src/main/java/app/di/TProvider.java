/*
 * Each get() call returns a new AppComponent inner t, built with a null argument.
 */
package app.di;

import javax.inject.Provider;

public class TProvider implements Provider<Object> {
  public final AppComponent module;

  @Override
  public Object get() {
    return module.new t(null);
  }

  public TProvider(AppComponent module) {
    this.module = module;
  }
}
