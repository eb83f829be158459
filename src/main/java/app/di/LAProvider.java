/*
 * A Provider whose get() builds a fresh inner a of the held NotificationSettingsSubcomponent,
 * passing null as its only argument on each call.
 */
package app.di;

import app.di.AppComponent.MainActivityComponent.NotificationSettingsSubcomponent;

import javax.inject.Provider;

public class LAProvider implements Provider<Object> {
  public final NotificationSettingsSubcomponent module;

  @Override
  public Object get() {
    return module.new a(null);
  }

  public LAProvider(NotificationSettingsSubcomponent module) {
    this.module = module;
  }
}
