/*
 * Supplies a LocationProgressCreator by passing the query and command use cases to the module's
 * provideLocationListener.
 */
package app.di

import app.location.LocationProgressCommand
import app.location.LocationProgressQuery
import app.location.progress.LocationProgressCreator
import dagger.internal.Factory
import dagger.internal.Preconditions
import javax.inject.Provider

class LocationListenerFactory(
    private val module: AppModuleEmpty,
    private val lastLocationProgressUseCaseProvider: Provider<LocationProgressQuery>,
    private val updateLocationProgressUseCaseProvider: Provider<LocationProgressCommand>
) : Factory<LocationProgressCreator> {
    override fun get(): LocationProgressCreator {
        // Each get() asks both providers again, so instance reuse depends on them; a null from the
        // module throws NullPointerException with this message.
        return Preconditions.checkNotNull(
            module.provideLocationListener(
                lastLocationProgressUseCaseProvider.get(),
                updateLocationProgressUseCaseProvider.get()
            ),
            "Cannot return null from a non-@Nullable @Provides method"
        )
    }
}
