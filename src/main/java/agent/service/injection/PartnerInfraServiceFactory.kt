/*
 * Dagger factory that creates a PartnerInfraService proxy from the injected Retrofit each time it
 * is asked, and fails fast if creation returns null.
 */
package agent.service.injection

import dagger.internal.Factory
import javax.inject.Provider
import retrofit2.Retrofit

class PartnerInfraServiceFactory(
    val module: ServiceModule,
    val retrofitProvider: Provider<Retrofit>
) : Factory<PartnerInfraService> {
    override fun get(): PartnerInfraService = retrofitProvider.get().create(PartnerInfraService::class.java)
        .also { dagger.internal.Preconditions.checkNotNull(it, "Cannot return null from a non-@Nullable @Provides method") }
}
