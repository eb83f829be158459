/*
 * Each get call returns a new ItemFragmentSubcomponentFactory, built as an inner instance of the
 * held ListFragmentComponentImpl with a null argument; callers receive Object and must cast it.
 */
package app.di;

import javax.inject.Provider;

public class ItemFragmentSubcomponentFactoryProvider implements Provider<Object> {
  public final AppComponent.MainActivityComponent.FragmentComponent.ListFragmentComponentImpl provider;

  public ItemFragmentSubcomponentFactoryProvider(
      AppComponent.MainActivityComponent.FragmentComponent.ListFragmentComponentImpl provider) {
    this.provider = provider;
  }

  @Override
  public Object get() {
    return provider.new ItemFragmentSubcomponentFactory(null);
  }

}
