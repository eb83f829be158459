/*
 * Each get call returns a new DialogSubcomponentFactory, built as an inner instance of the held
 * MainActivityComponent with a null argument; callers receive it as Object.
 */
package app.di;

import javax.inject.Provider;

public class DialogSubcomponentFactoryProvider implements Provider<Object> {
  public final AppComponent.MainActivityComponent component;

  public DialogSubcomponentFactoryProvider(AppComponent.MainActivityComponent component) {
    this.component = component;
  }

  @Override
  public Object get() {
    return component.new DialogSubcomponentFactory(null);
  }

}
