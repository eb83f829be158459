/*
 * Each call to get() has the Retrofit instance from retrofitProvider build an
 * AgreementInfraService implementation through create, throwing a NullPointerException if the
 * result is null.
 */
package app.network.auth

import agent.service.agreement.AgreementInfraService
import dagger.internal.Factory
import dagger.internal.Preconditions
import javax.inject.Provider
import retrofit2.Retrofit

internal class AgreementServiceProvider(
    private val module: ServerDateSupport,
    private val retrofitProvider: Provider<Retrofit>
) : Factory<AgreementInfraService> {
    override fun get(): AgreementInfraService {
        return Preconditions.checkNotNull(retrofitProvider.get().create(AgreementInfraService::class.java), "Cannot return null from a non-@Nullable @Provides method")
    }
}
