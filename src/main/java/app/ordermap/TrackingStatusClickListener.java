/*
 * Advances tracking on each click, starting from the status captured at construction. It shows the
 * screen whose id is the next status's string form, then sets that status on the owner's fragment.
 */
package app.ordermap;

import android.view.View;

import net.fenvinex.lastmile.riderplus.presentation.common.model.TrackingStatus;

/**
 * Moves to the next tracking status, wrapping around after the last one.
 */
public final class TrackingStatusClickListener implements View.OnClickListener {
    public final LocationTrackButtonUpdater owner;
    public final TrackingStatus status;
    
    public TrackingStatusClickListener(LocationTrackButtonUpdater owner, TrackingStatus status) {
        this.owner = owner;
        this.status = status;
    }
    
    @Override
    public final void onClick(View view) {
        TrackingStatus[] stats = TrackingStatus.values();
        // The modulo wraps the last value back to the first. With three values, ordinal 2 gives (2
        // + 1) % 3 = 0. The captured status never changes, so repeated clicks on one listener pick
        // the same next status.
        TrackingStatus stat = stats[(this.status.ordinal() + 1) % stats.length];
        owner.getOwner().getScreenCategory()
                .createScreenById(stat.toString())
                .show();
        owner.getOwner().setTrackingStatus(stat);
    }
    
}
