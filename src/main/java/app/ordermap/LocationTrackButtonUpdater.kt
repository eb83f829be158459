/*
 * Keeps the location-track button in step with the tracking status. Each call picks the icon for
 * that status and installs a fresh click listener built from this updater and the status.
 */
package app.ordermap

import app.di.ResourceIds
import com.google.android.material.button.MaterialButton
import net.fenvinex.lastmile.riderplus.R
import net.fenvinex.lastmile.riderplus.presentation.common.model.TrackingStatus

internal class LocationTrackButtonUpdater(
    val owner: OrderMapFragment
) : (TrackingStatus) -> Unit {

    override fun invoke(trackingStatus: TrackingStatus) {
        val trackingButton = owner.findCachedViewById(ResourceIds.locationTrackButton) as MaterialButton
        trackingButton.setIconResource(
            when (trackingStatus) {
                TrackingStatus.NOT_TRACKING -> R.drawable.ic_location_not_tracking
                TrackingStatus.TRACKING -> R.drawable.ic_location_tracking
                TrackingStatus.TRACKING_WITH_BEARING -> R.drawable.ic_location_tracking_with_bearing
            }
        )
        (owner.findCachedViewById(ResourceIds.locationTrackButton) as MaterialButton).setOnClickListener(TrackingStatusClickListener(this, trackingStatus))
    }
}
