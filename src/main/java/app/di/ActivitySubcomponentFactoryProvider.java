package app.di;

import t1.a.a;

public class ActivitySubcomponentFactoryProvider implements a<Object> {
  public final AppComponent component;

  public ActivitySubcomponentFactoryProvider(AppComponent component) {
    this.component = component;
  }

  /**
   * Each call builds a new ActivitySubcomponentFactory bound to this component. Nothing is cached.
   */
  @Override
  public Object get() {
    return component.new ActivitySubcomponentFactory(null);
  }

}
