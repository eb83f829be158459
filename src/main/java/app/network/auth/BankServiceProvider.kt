/*
 * Each call to get() has the Retrofit instance from retrofitProvider build a BankInfraService
 * implementation through create, throwing a NullPointerException if the result is null.
 */
package app.network.auth

import agent.service.bank.BankInfraService
import dagger.internal.Factory
import dagger.internal.Preconditions
import javax.inject.Provider
import retrofit2.Retrofit

internal class BankServiceProvider(
    private val module: ServerDateSupport,
    private val retrofitProvider: Provider<Retrofit>
) : Factory<BankInfraService> {
    override fun get(): BankInfraService {
        return Preconditions.checkNotNull(retrofitProvider.get().create(BankInfraService::class.java), "Cannot return null from a non-@Nullable @Provides method")
    }
}
