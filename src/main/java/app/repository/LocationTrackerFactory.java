/*
 * Dagger factory that builds a RecentLocationReader from a location progress holder and a channel
 * of location progress events. Each call to get pulls both dependencies from their providers and
 * returns a new reader. Whether those dependencies are shared between readers is decided by the
 * providers.
 */
package app.repository;

import app.channel.EventChannel;
import app.channel.LocationProgressUpdatedEvent;

public final class LocationTrackerFactory implements dagger.internal.Factory {

    public final javax.inject.Provider<LocationProgressHolder> progressHolderProvider;
    public final javax.inject.Provider<EventChannel<LocationProgressUpdatedEvent>> eventStoreProvider;

    @Override
    public Object get() {
        // Providers are resolved here in get rather than in the constructor, so creating the
        // factory does not create either dependency.
        LocationProgressHolder progressHolder = progressHolderProvider.get();
        EventChannel<LocationProgressUpdatedEvent> eventStore = eventStoreProvider.get();
        // The raw Factory interface makes get return Object, so the reader's static type is lost
        // at this point.
        return new RecentLocationReader(progressHolder, eventStore);
    }

    public LocationTrackerFactory(
            javax.inject.Provider<LocationProgressHolder> progressHolderProvider,
            javax.inject.Provider<EventChannel<LocationProgressUpdatedEvent>> eventStoreProvider) {
        this.progressHolderProvider = progressHolderProvider;
        this.eventStoreProvider = eventStoreProvider;
    }
}
