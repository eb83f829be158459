/*
 * A Provider whose get() builds a new inner a of the held KisContainerComponentImpl, passing null
 * as its only argument. A separate instance is created on every call.
 */
package app.di;

import app.di.AppComponent.MainActivityComponent.ActivityInjectorImpl.ListFragmentComponentImpl.KisContainerComponentImpl;

import javax.inject.Provider;

public class FieldAProvider implements Provider<Object> {
  public final KisContainerComponentImpl module;

  @Override
  public Object get() {
    return module.new a(null);
  }

  public FieldAProvider(KisContainerComponentImpl module) {
    this.module = module;
  }
}
