/*
 * Dagger factory that creates an OrderRepositoryImpl from an OrderInfraService and a
 * DataSourcePair. Every get call resolves both providers and builds a fresh repository, passing
 * the service before the data source pair.
 */
package app.sysavio;

import agent.service.injection.OrderInfraService;

import app.kis.di.DataSourcePair;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class QuestRequestFactory implements Factory {
  public final Provider<OrderInfraService> questProvider;

  public final Provider<DataSourcePair> clientProvider;

  public QuestRequestFactory(Provider<OrderInfraService> questProvider,
      Provider<DataSourcePair> clientProvider) {
    this.questProvider = questProvider;
    this.clientProvider = clientProvider;
  }

  @Override
  public Object get() {
    final OrderInfraService requestDelegate = questProvider.get();
    final DataSourcePair clientDelegate = clientProvider.get();
    return new OrderRepositoryImpl(requestDelegate, clientDelegate);
  }
}
