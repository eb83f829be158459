/*
 * Dagger factory producing a PartnerRepositoryImpl. get obtains a PartnerInfraService and a
 * DataSourcePair from their providers on each call and constructs a new repository from them,
 * service first.
 */
package app.sysavio;

import agent.service.injection.PartnerInfraService;

import app.kis.di.DataSourcePair;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ServiceClientFactory implements Factory {
  public final Provider<PartnerInfraService> serviceProvider;

  public final Provider<DataSourcePair> clientProvider;

  public ServiceClientFactory(Provider<PartnerInfraService> serviceProvider,
      Provider<DataSourcePair> clientProvider) {
    this.serviceProvider = serviceProvider;
    this.clientProvider = clientProvider;
  }

  @Override
  public Object get() {
    final PartnerInfraService requestDelegate = serviceProvider.get();
    final DataSourcePair clientDelegate = clientProvider.get();
    return new PartnerRepositoryImpl(requestDelegate, clientDelegate);
  }
}
