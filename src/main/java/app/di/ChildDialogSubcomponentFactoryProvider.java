/*
 * Each get call returns a new ChildDialogSubcomponentFactory, built as an inner instance of the
 * held ListFragmentComponentImpl with a null argument; callers receive Object and must cast it.
 */
package app.di;

import javax.inject.Provider;

public class ChildDialogSubcomponentFactoryProvider implements Provider<Object> {
  public final AppComponent.MainActivityComponent.FragmentComponent.ListFragmentComponentImpl provider;

  public ChildDialogSubcomponentFactoryProvider(
      AppComponent.MainActivityComponent.FragmentComponent.ListFragmentComponentImpl provider) {
    this.provider = provider;
  }

  @Override
  public Object get() {
    return provider.new ChildDialogSubcomponentFactory(null);
  }

}
