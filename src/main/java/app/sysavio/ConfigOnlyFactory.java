/*
 * Dagger factory that wraps a LoggedInUserRepository, taken from its provider on each get call, in
 * a new LoggedInUserTokenStore.
 */
package app.sysavio;

import app.repository.LoggedInUserRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ConfigOnlyFactory implements Factory {
  public final Provider<LoggedInUserRepository> configProvider;

  public ConfigOnlyFactory(Provider<LoggedInUserRepository> configProvider) {
    this.configProvider = configProvider;
  }

  @Override
  public Object get() {
    final LoggedInUserRepository configDelegate = configProvider.get();
    return new LoggedInUserTokenStore(configDelegate);
  }
}
