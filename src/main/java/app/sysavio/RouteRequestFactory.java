package app.sysavio;

import app.kis.di.DataSourcePair;
import app.network.auth.BankApi;

import r1.b.Factory;

import t1.a.Provider;

/**
 * Creates a new BankRepositoryImpl on each get(); the BankApi is passed before the data source
 * pair, in the constructor's order.
 */
public final class RouteRequestFactory implements Factory {
  public final Provider<BankApi> routeProvider;

  public final Provider<DataSourcePair> clientProvider;

  public RouteRequestFactory(Provider<BankApi> routeProvider,
      Provider<DataSourcePair> clientProvider) {
    this.routeProvider = routeProvider;
    this.clientProvider = clientProvider;
  }

  @Override
  public Object get() {
    final BankApi requestDelegate = routeProvider.get();
    final DataSourcePair clientDelegate = clientProvider.get();
    return new BankRepositoryImpl(requestDelegate, clientDelegate);
  }
}
