/*
 * Each call to get() passes the Retrofit instance from retrofitProvider to
 * module.providesSafetyGuardService and returns the resulting SafetyGuardInfraService, throwing a
 * NullPointerException if the module returns null.
 */
package agent.service.injection

import dagger.internal.Factory
import dagger.internal.Preconditions
import javax.inject.Provider
import retrofit2.Retrofit

internal class SafetyGuardServiceProvider(
    private val module: ServiceModule,
    private val retrofitProvider: Provider<Retrofit>
) : Factory<SafetyGuardInfraService> {
    override fun get(): SafetyGuardInfraService {
        return Preconditions.checkNotNull(module.providesSafetyGuardService(retrofitProvider.get()), "Cannot return null from a non-@Nullable @Provides method")
    }
}
