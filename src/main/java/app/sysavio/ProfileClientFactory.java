/*
 * Dagger factory that creates a PartnerInfoRepository. On each get call it fetches a
 * PartnerInfraService2 and a DataSourcePair from their providers and passes them, in that order,
 * to a newly built repository.
 */
package app.sysavio;

import agent.service.injection.PartnerInfraService2;

import app.kis.di.DataSourcePair;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ProfileClientFactory implements Factory {
  public final Provider<PartnerInfraService2> profileProvider;

  public final Provider<DataSourcePair> clientProvider;

  public ProfileClientFactory(Provider<PartnerInfraService2> profileProvider,
      Provider<DataSourcePair> clientProvider) {
    this.profileProvider = profileProvider;
    this.clientProvider = clientProvider;
  }

  @Override
  public Object get() {
    final PartnerInfraService2 requestDelegate = profileProvider.get();
    final DataSourcePair clientDelegate = clientProvider.get();
    return new PartnerInfoRepository(requestDelegate, clientDelegate);
  }
}
