/*
 * Shows the distance from the rider's detected location to the order's next stop in the distance
 * text view. A null location clears the text and hides the view. Otherwise the haversine angle to
 * the delivery place or the pickup place is scaled to kilometres and formatted.
 */
package app.inprogress.map.lambdas

import android.view.View
import android.widget.TextView
import app.di.ResourceIds
import net.fenvinex.lastmile.riderplus.R
import net.fenvinex.lastmile.riderplus.domain.model.DetectedLocation
import net.fenvinex.lastmile.riderplus.domain.model.Order
import net.fenvinex.lastmile.riderplus.domain.model.OrderStatus
import util.ViewUtils
import kotlin.math.asin
import kotlin.math.cos
import kotlin.math.pow
import kotlin.math.sin
import kotlin.math.sqrt

class DistanceTextUpdater(
    val viewHolder: OrderViewHolder,
    val order: Order
): (DetectedLocation?) -> Unit {
    override fun invoke(location: DetectedLocation?) {

        (viewHolder.findCachedViewById(ResourceIds.distanceText) as TextView).text =
                if (location != null) {
                    // central angle times the Earth radius in kilometers
                    val distanceKm = if (order.status == OrderStatus.PICKED_UP) {
                        angularDistance(order.deliveryPlace.address.latLng.latitude,
                            order.deliveryPlace.address.latLng.longitude,
                            location.latLng.latitude,
                            location.latLng.longitude)
                    } else {
                        angularDistance(order.pickUpPlace.address.latLng.latitude,
                            order.pickUpPlace.address.latLng.longitude,
                            location.latLng.latitude,
                            location.latLng.longitude)
                    } * 6372.795477598

                    // Formats the distance through the kilometer_format string resource.
                    ViewUtils.getString(
                        viewHolder,
                        R.string.kilometer_format,
                        distanceKm
                    )
                } else {
                    null
                }

        (viewHolder.findCachedViewById(ResourceIds.distanceText) as TextView).visibility =
                if (location != null) View.VISIBLE else View.GONE
    }

    // Haversine central angle between two points, in radians
    private fun angularDistance(
        fromLatitude: Double,
        fromLongitude: Double,
        toLatitude: Double,
        toLongitude: Double
    ): Double {
        val deltaLatitude = Math.toRadians(toLatitude - fromLatitude)
        val deltaLongitude = Math.toRadians(toLongitude - fromLongitude)
        val fromLatitudeRadians = Math.toRadians(fromLatitude)
        val toLatitudeRadians = Math.toRadians(toLatitude)
        val sinHalfLatitude = sin(deltaLatitude / 2).pow(2.0)
        val sinHalfLongitude = sin(deltaLongitude / 2).pow(2.0)
        // Computes a = sin²(Δlat/2) + cos(lat1)·cos(lat2)·sin²(Δlon/2) and returns 2·asin(√a). Two
        // equator points one degree of longitude apart give 0.017453 rad, about 111.2 km after
        // scaling.
        return asin(sqrt(cos(toLatitudeRadians) * (cos(fromLatitudeRadians) * sinHalfLongitude) + sinHalfLatitude)) * 2
    }
}
