/*
 * Dagger factory that builds a new AgentStatsRepository on each get call from only the
 * PartnerInfraService its provider returns, with no DataSourcePair.
 */
package app.sysavio;

import agent.service.injection.PartnerInfraService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ServiceOnlyFactory implements Factory {
  public final Provider<PartnerInfraService> serviceProvider;

  public ServiceOnlyFactory(Provider<PartnerInfraService> serviceProvider) {
    this.serviceProvider = serviceProvider;
  }

  @Override
  public Object get() {
    final PartnerInfraService serviceDelegate = serviceProvider.get();
    return new AgentStatsRepository(serviceDelegate);
  }
}
