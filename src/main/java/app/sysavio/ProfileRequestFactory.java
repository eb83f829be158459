/*
 * Dagger factory that builds an AuthNumberRepository from the same two dependency types
 * ProfileClientFactory uses, a PartnerInfraService2 and a DataSourcePair. Both providers are read
 * on each get call, yielding a new repository.
 */
package app.sysavio;

import agent.service.injection.PartnerInfraService2;

import app.kis.di.DataSourcePair;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ProfileRequestFactory implements Factory {
  public final Provider<PartnerInfraService2> profileProvider;

  public final Provider<DataSourcePair> clientProvider;

  public ProfileRequestFactory(Provider<PartnerInfraService2> profileProvider,
      Provider<DataSourcePair> clientProvider) {
    this.profileProvider = profileProvider;
    this.clientProvider = clientProvider;
  }

  @Override
  public Object get() {
    final PartnerInfraService2 requestDelegate = profileProvider.get();
    final DataSourcePair clientDelegate = clientProvider.get();
    return new AuthNumberRepository(requestDelegate, clientDelegate);
  }
}
