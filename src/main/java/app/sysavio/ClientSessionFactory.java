/*
 * Dagger factory producing an AgreementRepositoryImpl. get pulls an AgreementInfraService and a
 * DataSourcePair from their providers on each call and passes them, in that order, to a new
 * repository, so this class keeps no instance of its own.
 */
package app.sysavio;

import app.kis.di.DataSourcePair;
import agent.service.agreement.AgreementInfraService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ClientSessionFactory implements Factory {
  public final Provider<AgreementInfraService> sessionProvider;

  public final Provider<DataSourcePair> clientProvider;

  public ClientSessionFactory(Provider<AgreementInfraService> sessionProvider,
      Provider<DataSourcePair> clientProvider) {
    this.sessionProvider = sessionProvider;
    this.clientProvider = clientProvider;
  }

  @Override
  public Object get() {
    final AgreementInfraService sessionDelegate = sessionProvider.get();
    final DataSourcePair clientDelegate = clientProvider.get();
    return new AgreementRepositoryImpl(sessionDelegate, clientDelegate);
  }
}
