/*
 * A Dagger factory that reads the Context from its provider on each get() call and wraps it in a
 * new ContextService, without caching.
 */
package app.di;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ContextServiceProvider implements Factory {
  public final Provider<Context> contextProvider;

  @Override
  public Object get() {
    return new ContextService(contextProvider.get());
  }

  public ContextServiceProvider(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }
}
