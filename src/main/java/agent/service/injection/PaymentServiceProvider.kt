/*
 * Each call to get() passes the Retrofit instance from retrofitProvider to
 * module.providesPaymentService and returns the resulting PaymentInfraService, throwing a
 * NullPointerException if it is null.
 */
package agent.service.injection

import dagger.internal.Factory
import dagger.internal.Preconditions
import javax.inject.Provider
import retrofit2.Retrofit

internal class PaymentServiceProvider(
        private val module: ServiceModule,
        private val retrofitProvider: Provider<Retrofit>
) : Factory<PaymentInfraService> {
    override fun get(): PaymentInfraService {
        return Preconditions.checkNotNull(module.providesPaymentService(retrofitProvider.get()), "Cannot return null from a non-@Nullable @Provides method")
    }
}
