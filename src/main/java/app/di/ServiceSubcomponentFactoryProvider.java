package app.di;

import t1.a.a;

public class ServiceSubcomponentFactoryProvider implements a<Object> {
  public final AppComponent component;

  public ServiceSubcomponentFactoryProvider(AppComponent component) {
    this.component = component;
  }

  /**
   * Each call builds a new ServiceSubcomponentFactory bound to this component. Nothing is cached.
   */
  @Override
  public Object get() {
    return component.new ServiceSubcomponentFactory(null);
  }

}
