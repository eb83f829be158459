/*
 * Restyles the map's location overlay to match the tracking status. Each call resets the main icon
 * to a centred my-location image and then sets the sub icon: none when not tracking, and a
 * separate image for each of the two tracking modes.
 */
package app.ordermap

import android.graphics.PointF
import com.naver.maps.map.overlay.OverlayImage
import net.fenvinex.lastmile.riderplus.R
import net.fenvinex.lastmile.riderplus.presentation.common.model.TrackingStatus

internal class TrackingStatusIconUpdater(
    private val owner: OrderMapFragment
) : (Boolean, TrackingStatus) -> Unit {

    override fun invoke(flag: Boolean, trackingStatus: TrackingStatus) {
        val controller = owner.mapController!!
        // Returns without changes while the controller has no map; mapController itself must be
        // non-null.
        val naverMap = controller.map ?: return
        val overlay = naverMap.locationOverlay

        overlay.setIcon(OverlayImage.fromResource(R.drawable.ic_my_location))
        overlay.setAnchor(PointF(0.5F, 0.5F))

        when (trackingStatus) {
            TrackingStatus.NOT_TRACKING -> {
                overlay.setSubIcon(null)
                overlay.setSubAnchor(PointF(0.5F, 0.5F))
            }
            TrackingStatus.TRACKING -> {
                overlay.setSubIcon(OverlayImage.fromResource(R.drawable.ic_my_location_sub_activate))
                overlay.setSubAnchor(PointF(0.5F, 0.5F))
            }
            TrackingStatus.TRACKING_WITH_BEARING -> {
                overlay.setSubIcon(OverlayImage.fromResource(R.drawable.ic_my_location_sub_bearing))
                // Anchor (0.5, 1) puts the bottom centre of the bearing image on the location
                // point, so the image sits above the point instead of centred on it.
                overlay.setSubAnchor(PointF(0.5F, 1F))
            }
        }
    }
}
