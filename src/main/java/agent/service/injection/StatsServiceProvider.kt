/*
 * Each call to get() passes the Retrofit instance from retrofitProvider to
 * module.providesStatsService and returns the resulting StatsInfraService, throwing a
 * NullPointerException if it is null.
 */
package agent.service.injection

import dagger.internal.Factory
import dagger.internal.Preconditions
import javax.inject.Provider
import retrofit2.Retrofit

internal class StatsServiceProvider(
        private val module: ServiceModule,
        private val retrofitProvider: Provider<Retrofit>
) : Factory<StatsInfraService> {
    override fun get(): StatsInfraService {
        return Preconditions.checkNotNull(module.providesStatsService(retrofitProvider.get()), "Cannot return null from a non-@Nullable @Provides method")
    }
}
