/*
 * Each get call returns a new BottomSheetSubcomponentFactory, built as an inner instance of the
 * held MainActivityComponent with a null argument; callers receive it as Object.
 */
package app.di;

import javax.inject.Provider;

public class BottomSheetSubcomponentFactoryProvider implements Provider<Object> {
  public final AppComponent.MainActivityComponent component;

  public BottomSheetSubcomponentFactoryProvider(AppComponent.MainActivityComponent component) {
    this.component = component;
  }

  @Override
  public Object get() {
    return component.new BottomSheetSubcomponentFactory(null);
  }

}
