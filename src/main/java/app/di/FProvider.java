/*
 * Each get() call returns a new AppComponent inner f, built with a null argument.
 */
package app.di;

import javax.inject.Provider;

public class FProvider implements Provider<Object> {
  public final AppComponent module;

  @Override
  public Object get() {
    return module.new f(null);
  }

  public FProvider(AppComponent module) {
    this.module = module;
  }
}
