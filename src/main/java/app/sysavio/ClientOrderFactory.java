/*
 * Dagger factory producing a PaymentRepository from a DataSourcePair and a PaymentInfraService.
 * Every get call fetches both dependencies from their providers and constructs a fresh repository;
 * any sharing of instances comes from the providers, not from this class.
 */
package app.sysavio;

import agent.service.injection.PaymentInfraService;

import app.kis.di.DataSourcePair;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ClientOrderFactory implements Factory {
  public final Provider<DataSourcePair> clientProvider;

  public final Provider<PaymentInfraService> orderProvider;

  public ClientOrderFactory(Provider<DataSourcePair> clientProvider,
      Provider<PaymentInfraService> orderProvider) {
    this.clientProvider = clientProvider;
    this.orderProvider = orderProvider;
  }

  @Override
  public Object get() {
    final DataSourcePair clientDelegate = clientProvider.get();
    final PaymentInfraService orderDelegate = orderProvider.get();
    return new PaymentRepository(clientDelegate, orderDelegate);
  }
}
