/*
 * Dagger factory that builds a BankRepositoryImpl from a BankInfraService and a DataSourcePair.
 * Each get call reads both providers, bank service first, and returns a newly constructed
 * repository.
 */
package app.sysavio;

import app.kis.di.DataSourcePair;
import agent.service.bank.BankInfraService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RouteRequestFactory implements Factory {
  public final Provider<BankInfraService> routeProvider;

  public final Provider<DataSourcePair> clientProvider;

  public RouteRequestFactory(Provider<BankInfraService> routeProvider,
      Provider<DataSourcePair> clientProvider) {
    this.routeProvider = routeProvider;
    this.clientProvider = clientProvider;
  }

  @Override
  public Object get() {
    final BankInfraService requestDelegate = routeProvider.get();
    final DataSourcePair clientDelegate = clientProvider.get();
    return new BankRepositoryImpl(requestDelegate, clientDelegate);
  }
}
