/*
 * Each call to get() passes the Retrofit instance from retrofitProvider to
 * module.providesPromotionService and returns the resulting PromotionInfraService, throwing a
 * NullPointerException if it is null.
 */
package agent.service.injection

import dagger.internal.Factory
import dagger.internal.Preconditions
import javax.inject.Provider
import retrofit2.Retrofit

class PromotionServiceProvider(
    private val module: ServiceModule,
    private val retrofitProvider: Provider<Retrofit>
) : Factory<PromotionInfraService> {
    override fun get(): PromotionInfraService {
        return Preconditions.checkNotNull(module.providesPromotionService(retrofitProvider.get()), "Cannot return null from a non-@Nullable @Provides method")
    }
}
