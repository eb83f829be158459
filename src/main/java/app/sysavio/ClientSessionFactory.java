package app.sysavio;

import app.kis.di.DataSourcePair;
import app.network.auth.AgreementApi;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Creates a new AgreementRepositoryImpl on each get(), taking the API and data source pair fresh
 * from their providers every time.
 */
public final class ClientSessionFactory implements Factory {
  public final Provider<AgreementApi> sessionProvider;

  public final Provider<DataSourcePair> clientProvider;

  public ClientSessionFactory(Provider<AgreementApi> sessionProvider,
      Provider<DataSourcePair> clientProvider) {
    this.sessionProvider = sessionProvider;
    this.clientProvider = clientProvider;
  }

  @Override
  public Object get() {
    final AgreementApi sessionDelegate = sessionProvider.get();
    final DataSourcePair clientDelegate = clientProvider.get();
    return new AgreementRepositoryImpl(sessionDelegate, clientDelegate);
  }
}
