/*
 * Dagger factory that constructs an AnnouncementRepositoryImpl from a PartnerInfraService and a
 * DataSourcePair. Both providers are resolved on every get call, and a new repository is returned
 * with the service passed first.
 */
package app.sysavio;

import agent.service.injection.PartnerInfraService;

import app.kis.di.DataSourcePair;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ServiceRequestFactory implements Factory {
  public final Provider<PartnerInfraService> serviceProvider;

  public final Provider<DataSourcePair> clientProvider;

  public ServiceRequestFactory(Provider<PartnerInfraService> serviceProvider,
      Provider<DataSourcePair> clientProvider) {
    this.serviceProvider = serviceProvider;
    this.clientProvider = clientProvider;
  }

  @Override
  public Object get() {
    final PartnerInfraService requestDelegate = serviceProvider.get();
    final DataSourcePair clientDelegate = clientProvider.get();
    return new AnnouncementRepositoryImpl(requestDelegate, clientDelegate);
  }
}
