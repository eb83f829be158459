/*
 * Dagger factory that asks the provided Retrofit for an OrderRegionInfraService implementation on
 * every get(), and rejects a null result with Dagger's null check.
 */
package agent.service.injection

import dagger.internal.Factory
import javax.inject.Provider
import retrofit2.Retrofit

class OrderRegionInfraServiceFactory(
    val module: ServiceModule,
    val retrofitProvider: Provider<Retrofit>
) : Factory<OrderRegionInfraService> {
    override fun get(): OrderRegionInfraService = retrofitProvider.get().create(OrderRegionInfraService::class.java)
        .also { dagger.internal.Preconditions.checkNotNull(it, "Cannot return null from a non-@Nullable @Provides method") }
}
