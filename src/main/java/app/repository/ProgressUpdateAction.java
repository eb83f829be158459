/*
 * RxJava Action bound to a RecentLocationReader. When run, it sends a LocationProgressUpdatedEvent
 * on that reader's location progress channel.
 */
package app.repository;

import app.channel.LocationProgressUpdatedEvent;
import net.fenvinex.lastmile.riderplus.domain.model.LocationProgress;

public final class ProgressUpdateAction implements io.reactivex.functions.Action {

    public final RecentLocationReader tracker;

    // Publishes an empty progress update.
    @Override
    public final void run() {
        tracker.getLocationProgressChannel().send(new LocationProgressUpdatedEvent(null));
    }

    public ProgressUpdateAction(
            RecentLocationReader tracker, LocationProgress progress) {
        this.tracker = tracker;
    }
}
