package app.ordermap

import net.fenvinex.lastmile.riderplus.domain.model.DetectedLocation
import net.fenvinex.lastmile.riderplus.presentation.common.model.TrackingStatus

/**
 * Moves the camera to the current location while a tracking mode is active.
 */
internal class CameraFollowUpdater(
    private val owner: OrderMapFragment
) : (Boolean, TrackingStatus, DetectedLocation?) -> Unit {

    override fun invoke(
        flag: Boolean,
        trackingStatus: TrackingStatus,
        location: DetectedLocation?
    ) {
        // This is dereferenced before the null checks, so a null controller throws even when the
        // location is null.
        val controller = owner.mapController!!
        val easing = q1.g.a.a.b.Easing
        // A null location or a map that isn't ready skips the camera move in every mode.
        val actualLocation = location ?: return
        val naverMap = controller.map ?: return

        when (trackingStatus) {
            TrackingStatus.NONE -> {
                // Nothing to do
            }
            TrackingStatus.TRACKING -> {
                naverMap.e(0)
                val update = q1.g.a.a.c.h(controller.toLatLng(actualLocation))
                update.c_3 = easing
                update.d = -1L
                naverMap.n(update)
            }
            TrackingStatus.TRACKING_WITH_BEARING -> {
                naverMap.e(0)
                // camera target plus rotation to the location's bearing
                val update = q1.g.a.a.c.j(
                    q1.g.a.a.d().apply {
                        a = controller.toLatLng(actualLocation)
                        b = null
                        // A location without a bearing uses 0.0 degrees.
                        a(actualLocation.bearing?.toDouble() ?: 0.0)
                    }
                )
                update.c_3 = easing
                update.d = -1L
                naverMap.n(update)
            }
        }
    }
}
