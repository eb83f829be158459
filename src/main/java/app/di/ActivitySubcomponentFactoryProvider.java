/*
 * Each get call returns a new ActivitySubcomponentFactory, built as an inner instance of the held
 * AppComponent with a null argument.
 */
package app.di;

import javax.inject.Provider;

public class ActivitySubcomponentFactoryProvider implements Provider<Object> {
  public final AppComponent component;

  public ActivitySubcomponentFactoryProvider(AppComponent component) {
    this.component = component;
  }

  @Override
  public Object get() {
    return component.new ActivitySubcomponentFactory(null);
  }

}
