/*
 * Dagger factory that builds a PushRegistrationRepository from a DeviceApi and a DataSourcePair.
 * Each get call asks both providers for a value and constructs a new repository, so nothing is
 * cached here.
 */
package app.sysavio;

import app.kis.di.DataSourcePair;
import app.network.auth.DeviceApi;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AccountRequestFactory implements Factory {
  public final Provider<DeviceApi> accountProvider;

  public final Provider<DataSourcePair> clientProvider;

  public AccountRequestFactory(Provider<DeviceApi> accountProvider,
      Provider<DataSourcePair> clientProvider) {
    this.accountProvider = accountProvider;
    this.clientProvider = clientProvider;
  }

  @Override
  public Object get() {
    final DeviceApi requestDelegate = accountProvider.get();
    final DataSourcePair clientDelegate = clientProvider.get();
    return new PushRegistrationRepository(requestDelegate, clientDelegate);
  }
}
