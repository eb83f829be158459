package app.sysavio;

import android.content.Context;

import r1.b.Factory;

import t1.a.Provider;

/**
 * Creates a new DeviceRegistrar per get(), bound to the provided Context.
 */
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
