/*
 * Dagger factory creating a TokenRepository from a TokenManager and a DataSourcePair. Each get
 * call resolves both providers, token manager first, and returns a new repository instance.
 */
package app.sysavio;

import app.kis.di.DataSourcePair;
import app.network.auth.TokenManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class OrderClientFactory implements Factory {
  public final Provider<TokenManager> orderProvider;

  public final Provider<DataSourcePair> clientProvider;

  public OrderClientFactory(Provider<TokenManager> orderProvider,
      Provider<DataSourcePair> clientProvider) {
    this.orderProvider = orderProvider;
    this.clientProvider = clientProvider;
  }

  @Override
  public Object get() {
    final TokenManager orderDelegate = orderProvider.get();
    final DataSourcePair clientDelegate = clientProvider.get();
    return new TokenRepository(orderDelegate, clientDelegate);
  }
}
