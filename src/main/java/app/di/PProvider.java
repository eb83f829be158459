/*
 * Each get() call returns a new AppComponent inner p, built with a null argument.
 */
package app.di;

import javax.inject.Provider;

public class PProvider implements Provider<Object> {
  public final AppComponent module;

  @Override
  public Object get() {
    return module.new p(null);
  }

  public PProvider(AppComponent module) {
    this.module = module;
  }
}
