/*
 * Dagger factory that reads an Android Context from its provider and returns a newly constructed
 * LoggedInUserStore for every get call.
 */
package app.sysavio;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ContextServiceFactory implements Factory {
  public final Provider<Context> contextProvider;

  public ContextServiceFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public Object get() {
    final Context contextDelegate = contextProvider.get();
    return new LoggedInUserStore(contextDelegate);
  }
}
