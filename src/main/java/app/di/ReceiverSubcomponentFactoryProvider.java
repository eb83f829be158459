package app.di;

import t1.a.a;

public class ReceiverSubcomponentFactoryProvider implements a<Object> {
  public final AppComponent component;

  public ReceiverSubcomponentFactoryProvider(AppComponent component) {
    this.component = component;
  }

  /**
   * Each call builds a new ReceiverSubcomponentFactory bound to this component. Nothing is cached.
   */
  @Override
  public Object get() {
    return component.new ReceiverSubcomponentFactory(null);
  }

}
