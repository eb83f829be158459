package agent.data.injection

import dagger.internal.Factory
import javax.inject.Provider
import retrofit2.Retrofit

class AgentDataInfraServiceFactory(
    val module: TraceDependencies,
    val retrofitProvider: Provider<Retrofit>
) : Factory<AgentDataInfraService> {
    /**
     * Builds a new service proxy from the supplied Retrofit on every get() call; nothing is cached
     * here.
     */
    override fun get(): AgentDataInfraService = retrofitProvider.get().create(AgentDataInfraService::class.java)
        .also { q1.e.a.d.h0.h.k0(it, "Cannot return null from a non-@Nullable @Provides method") }
}
