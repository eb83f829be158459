/*
 * Despite its name, get() builds a new inner e, not c, of the held ListFragmentComponentImpl,
 * passing null as its argument.
 */
package app.di;

import app.di.AppComponent.MainActivityComponent.ActivityInjectorImpl.ListFragmentComponentImpl;

import javax.inject.Provider;

public class JProvider implements Provider<Object> {
  public final ListFragmentComponentImpl module;

  @Override
  public Object get() {
    return module.new e(null);
  }

  public JProvider(ListFragmentComponentImpl module) {
    this.module = module;
  }
}
