/*
 * Dagger factory that constructs a McashRepositoryImpl from a PaymentInfraService and a
 * DataSourcePair. get resolves both providers every time it runs and builds a new repository, with
 * the service passed before the data source pair.
 */
package app.sysavio;

import agent.service.injection.PaymentInfraService;

import app.kis.di.DataSourcePair;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class OrderRequestFactory implements Factory {
  public final Provider<PaymentInfraService> orderProvider;

  public final Provider<DataSourcePair> clientProvider;

  public OrderRequestFactory(Provider<PaymentInfraService> orderProvider,
      Provider<DataSourcePair> clientProvider) {
    this.orderProvider = orderProvider;
    this.clientProvider = clientProvider;
  }

  @Override
  public Object get() {
    final PaymentInfraService requestDelegate = orderProvider.get();
    final DataSourcePair clientDelegate = clientProvider.get();
    return new McashRepositoryImpl(requestDelegate, clientDelegate);
  }
}
