/*
 * Fits the map camera to the viewed order, the detected location when known, and every other
 * order's pickup and delivery points, with tracking set to NOT_TRACKING first.
 */
package app.order.pending.detail

import net.fenvinex.lastmile.riderplus.domain.model.DetectedLocation
import net.fenvinex.lastmile.riderplus.domain.model.Order
import net.fenvinex.lastmile.riderplus.presentation.common.model.TrackingStatus

class RouteMapUpdater(
  private val fragment: PendingOrderDetailDialogFragment
) : Function3<Order?, List<Order>?, DetectedLocation?, Unit> {
  override fun invoke(
    order: Order?,
    orders: List<Order>?,
    location: DetectedLocation?
  ) {
    // The camera is fitted to all places only once, on the first complete data.
    if (order == null || orders == null || fragment.hasLoaded) return
    // The flag is set before the list is built, so later calls return early even while the data
    // keeps changing.
    fragment.hasLoaded = true
    buildList {
      add(order.pickUpPlace.address.latLng)
      add(order.deliveryPlace.address.latLng)
      location?.latLng?.let(::add)
      orders.forEach {
        add(it.pickUpPlace.address.latLng)
        add(it.deliveryPlace.address.latLng)
      }
    }
      .toTypedArray()
      .let {
        fragment.mapFragment.apply {
          setTrackingStatus(TrackingStatus.NOT_TRACKING)
          // One order, a location and two other orders give 2 + 1 + 4 = 7 points, while a null
          // location gives 6.
          mapController.fitCamera(false, *it)
        }
      }
  }
}
