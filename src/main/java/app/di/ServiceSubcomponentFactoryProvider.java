/*
 * Each get call returns a new ServiceSubcomponentFactory, built as an inner instance of the held
 * AppComponent with a null argument.
 */
package app.di;

import javax.inject.Provider;

public class ServiceSubcomponentFactoryProvider implements Provider<Object> {
  public final AppComponent component;

  public ServiceSubcomponentFactoryProvider(AppComponent component) {
    this.component = component;
  }

  @Override
  public Object get() {
    return component.new ServiceSubcomponentFactory(null);
  }

}
