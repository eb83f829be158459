package app.sysavio;

import android.content.Context;

import r1.b.Factory;

import t1.a.Provider;

/**
 * Creates a new LocationProgressStore per get(), bound to the provided Context.
 */
public final class ContextBoundFactory implements Factory {
  public final Provider<Context> contextProvider;

  public ContextBoundFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public Object get() {
    final Context contextDelegate = contextProvider.get();
    return new LocationProgressStore(contextDelegate);
  }
}
