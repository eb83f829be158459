/*
 * Dagger factory that turns the provided Retrofit into a TraceApi proxy on each get(), failing
 * fast if that proxy is null.
 */
package agent.data.injection

import dagger.internal.Factory
import javax.inject.Provider
import retrofit2.Retrofit

class AgentDataInfraServiceFactory(
    val module: TraceDependencies,
    val retrofitProvider: Provider<Retrofit>
) : Factory<TraceApi> {
    override fun get(): TraceApi = retrofitProvider.get().create(TraceApi::class.java)
        .also { dagger.internal.Preconditions.checkNotNull(it, "Cannot return null from a non-@Nullable @Provides method") }
}
