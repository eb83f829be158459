/*
 * Each call to get() passes the Retrofit instance from retrofitProvider to
 * module.providesPartnerService and returns the resulting PartnerInfraService, throwing a
 * NullPointerException if it is null.
 */
package agent.service.injection

import dagger.internal.Factory
import dagger.internal.Preconditions
import javax.inject.Provider
import retrofit2.Retrofit

internal class PartnerServiceProvider(
    private val module: ServiceModule,
    private val retrofitProvider: Provider<Retrofit>
) : Factory<PartnerInfraService> {
    override fun get(): PartnerInfraService {
        return Preconditions.checkNotNull(module.providesPartnerService(retrofitProvider.get()), "Cannot return null from a non-@Nullable @Provides method")
    }
}
