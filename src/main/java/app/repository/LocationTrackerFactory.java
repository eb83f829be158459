package app.repository;

import app.channel.EventChannel;
import app.channel.LocationProgressUpdatedEvent;

/**
 * Every get() builds a new RecentLocationReader from the holder and the event channel.
 */
public final class LocationTrackerFactory implements r1.b.c {

    public final t1.a.a<LocationProgressHolder> progressHolderProvider;
    public final t1.a.a<EventChannel<LocationProgressUpdatedEvent>> eventStoreProvider;

    @Override
    public Object get() {
        LocationProgressHolder progressHolder = progressHolderProvider.get();
        EventChannel<LocationProgressUpdatedEvent> eventStore = eventStoreProvider.get();
        return new RecentLocationReader(progressHolder, eventStore);
    }

    /**
     * Both providers are stored as given. A null one only fails when get() calls it.
     */
    public LocationTrackerFactory(
            t1.a.a<LocationProgressHolder> progressHolderProvider,
            t1.a.a<EventChannel<LocationProgressUpdatedEvent>> eventStoreProvider) {
        this.progressHolderProvider = progressHolderProvider;
        this.eventStoreProvider = eventStoreProvider;
    }
}
