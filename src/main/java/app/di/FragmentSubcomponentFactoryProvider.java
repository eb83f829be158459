/*
 * Each get call returns a new FragmentSubcomponentFactory, built as an inner instance of the held
 * MainActivityComponent with a null argument; callers receive it as Object.
 */
package app.di;

import javax.inject.Provider;

public class FragmentSubcomponentFactoryProvider implements Provider<Object> {
  public final AppComponent.MainActivityComponent component;

  public FragmentSubcomponentFactoryProvider(AppComponent.MainActivityComponent component) {
    this.component = component;
  }

  @Override
  public Object get() {
    return component.new FragmentSubcomponentFactory(null);
  }

}
