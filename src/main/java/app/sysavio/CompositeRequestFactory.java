/*
 * Dagger factory that builds a PasswordRepository from three dependencies: a PartnerInfraService,
 * a PartnerInfraService2 and a DataSourcePair. Each get call reads all three providers and
 * constructs a new repository.
 */
package app.sysavio;

import agent.service.injection.PartnerInfraService;
import agent.service.injection.PartnerInfraService2;

import app.kis.di.DataSourcePair;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CompositeRequestFactory implements Factory {
  public final Provider<PartnerInfraService> serviceProvider;

  public final Provider<PartnerInfraService2> profileProvider;

  public final Provider<DataSourcePair> clientProvider;

  public CompositeRequestFactory(Provider<PartnerInfraService> serviceProvider,
      Provider<PartnerInfraService2> profileProvider, Provider<DataSourcePair> clientProvider) {
    this.serviceProvider = serviceProvider;
    this.profileProvider = profileProvider;
    this.clientProvider = clientProvider;
  }

  @Override
  public Object get() {
    final PartnerInfraService requestDelegate = serviceProvider.get();
    final PartnerInfraService2 requestDelegate2 = profileProvider.get();
    final DataSourcePair clientDelegate = clientProvider.get();
    // Argument order follows the repository constructor, with the two partner services first and
    // the data source pair last; reordering the provider reads does not change what is passed.
    return new PasswordRepository(requestDelegate, requestDelegate2, clientDelegate);
  }
}
