/*
 * Dagger factory that builds a CertificationRepository from a PartnerInfraService and a
 * DataSourcePair. get queries both providers on each call and returns a new repository; the same
 * service type also backs several sibling factories in this package.
 */
package app.sysavio;

import agent.service.injection.PartnerInfraService;

import app.kis.di.DataSourcePair;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ServiceSessionFactory implements Factory {
  public final Provider<PartnerInfraService> serviceProvider;

  public final Provider<DataSourcePair> clientProvider;

  public ServiceSessionFactory(Provider<PartnerInfraService> serviceProvider,
      Provider<DataSourcePair> clientProvider) {
    this.serviceProvider = serviceProvider;
    this.clientProvider = clientProvider;
  }

  @Override
  public Object get() {
    final PartnerInfraService sessionDelegate = serviceProvider.get();
    final DataSourcePair clientDelegate = clientProvider.get();
    return new CertificationRepository(sessionDelegate, clientDelegate);
  }
}
