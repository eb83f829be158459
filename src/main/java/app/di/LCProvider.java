/*
 * A Provider whose get() builds a fresh inner c of the held NotificationSettingsSubcomponent,
 * passing null as its only argument on each call.
 */
package app.di;

import app.di.AppComponent.MainActivityComponent.NotificationSettingsSubcomponent;

import javax.inject.Provider;

public class LCProvider implements Provider<Object> {
  public final NotificationSettingsSubcomponent module;

  @Override
  public Object get() {
    return module.new c(null);
  }

  public LCProvider(NotificationSettingsSubcomponent module) {
    this.module = module;
  }
}
