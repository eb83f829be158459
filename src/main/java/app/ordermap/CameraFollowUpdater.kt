/*
 * Moves the map camera to follow the detected location, depending on the current tracking status.
 * TRACKING only pans to the location, TRACKING_WITH_BEARING also rotates to the location's
 * bearing, and NOT_TRACKING leaves the camera alone. Both moves are animated with easing.
 */
package app.ordermap

import net.fenvinex.lastmile.riderplus.domain.model.DetectedLocation
import net.fenvinex.lastmile.riderplus.presentation.common.model.TrackingStatus

internal class CameraFollowUpdater(
    private val owner: OrderMapFragment
) : (Boolean, TrackingStatus, DetectedLocation?) -> Unit {

    override fun invoke(
        flag: Boolean,
        trackingStatus: TrackingStatus,
        location: DetectedLocation?
    ) {
        // mapController must be set when this runs, because it is dereferenced before the checks
        // for a null location or map return early.
        val controller = owner.mapController!!
        val easing = com.naver.maps.map.CameraAnimation.Easing
        val actualLocation = location ?: return
        val naverMap = controller.map ?: return

        when (trackingStatus) {
            TrackingStatus.NOT_TRACKING -> {
                // Nothing to do
            }
            TrackingStatus.TRACKING -> {
                // Cancelling running transitions first lets the new eased move replace any camera
                // animation still in progress.
                naverMap.cancelTransitions()
                val update = com.naver.maps.map.CameraUpdate.scrollTo(controller.toLatLng(actualLocation))
                update.animate(easing)
                naverMap.moveCamera(update)
            }
            TrackingStatus.TRACKING_WITH_BEARING -> {
                naverMap.cancelTransitions()
                // camera target plus rotation to the location's bearing
                val update = com.naver.maps.map.CameraUpdate.withParams(
                    com.naver.maps.map.CameraUpdateParams().apply {
                        scrollTo(controller.toLatLng(actualLocation))
                        // A location without a bearing rotates the camera to 0.0 degrees.
                        rotateTo(actualLocation.bearing?.toDouble() ?: 0.0)
                    }
                )
                update.animate(easing)
                naverMap.moveCamera(update)
            }
        }
    }
}
