/*
 * A Provider whose get() builds a fresh inner c of the held ListFragmentComponentImpl, passing
 * null as its only argument on each call.
 */
package app.di;

import app.di.AppComponent.MainActivityComponent.ActivityInjectorImpl.ListFragmentComponentImpl;

import javax.inject.Provider;

public class CProvider implements Provider<Object> {
  public final ListFragmentComponentImpl module;

  @Override
  public Object get() {
    return module.new c(null);
  }

  public CProvider(ListFragmentComponentImpl module) {
    this.module = module;
  }
}
