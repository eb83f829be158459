/*
 * Dagger factory that builds the CommonDataInfraService proxy from the provided Retrofit on each
 * call, and throws if the created service is null.
 */
package app.agent.data.common

import dagger.internal.Factory
import javax.inject.Provider
import retrofit2.Retrofit

class CommonDataInfraServiceFactory(
    val module: CommonDataModule,
    val retrofitProvider: Provider<Retrofit>
) : Factory<CommonDataInfraService> {
    override fun get(): CommonDataInfraService = retrofitProvider.get().create(CommonDataInfraService::class.java)
        .also { dagger.internal.Preconditions.checkNotNull(it, "Cannot return null from a non-@Nullable @Provides method") }
}
