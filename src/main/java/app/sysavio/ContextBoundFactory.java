/*
 * Dagger factory that creates a new LocationProgressStore from the Android Context supplied by its
 * provider every time get is called.
 */
package app.sysavio;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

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
