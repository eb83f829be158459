/*
 * Dagger factory that builds a new DeviceRegistrar on each get call, handing it the Context
 * obtained from the injected provider.
 */
package app.sysavio;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ContextFactory implements Factory {
  public final Provider<Context> contextProvider;

  public ContextFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public Object get() {
    final Context contextDelegate = contextProvider.get();
    return new DeviceRegistrar(contextDelegate);
  }
}
