/*
 * Dagger factory that pairs a DataSourcePair with a TraceApi to create a TraceRepositoryImpl. get
 * queries both providers on every call and returns a new repository, passing the pair first.
 */
package app.sysavio;

import agent.data.injection.TraceApi;

import app.kis.di.DataSourcePair;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ClientConfigFactory implements Factory {
  public final Provider<DataSourcePair> clientProvider;

  public final Provider<TraceApi> configProvider;

  public ClientConfigFactory(Provider<DataSourcePair> clientProvider,
      Provider<TraceApi> configProvider) {
    this.clientProvider = clientProvider;
    this.configProvider = configProvider;
  }

  @Override
  public Object get() {
    final DataSourcePair clientDelegate = clientProvider.get();
    final TraceApi configDelegate = configProvider.get();
    return new TraceRepositoryImpl(clientDelegate, configDelegate);
  }
}
