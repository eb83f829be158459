/*
 * Each get call returns a new ReceiverSubcomponentFactory, built as an inner instance of the held
 * AppComponent with a null argument.
 */
package app.di;

import javax.inject.Provider;

public class ReceiverSubcomponentFactoryProvider implements Provider<Object> {
  public final AppComponent component;

  public ReceiverSubcomponentFactoryProvider(AppComponent component) {
    this.component = component;
  }

  @Override
  public Object get() {
    return component.new ReceiverSubcomponentFactory(null);
  }

}
