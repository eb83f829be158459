/*
 * Builds the order markers for the detail screen's map and passes them to the fragment's map
 * fragment in one showOrders call. Every listed order except the one being viewed becomes a
 * low-priority marker pair. The viewed order is appended last, with normal priority and a z-index
 * scale of 10,000. A null list yields only the viewed order's marker, and a null order adds
 * nothing, so both null gives an empty list.
 */
package app.order.pending.detail

import app.ordermap.MapOrder
import app.ordermap.MapPlace
import app.ordermap.Priority
import net.fenvinex.lastmile.riderplus.domain.model.Order
import net.fenvinex.lastmile.riderplus.domain.model.OrderStatus

class MarkerListBuilder(
  private val fragment: PendingOrderDetailDialogFragment
) : Function2<Order?, List<Order>?, Unit> {
  /**
   * Filtering by fragment.orderId keeps the viewed order from appearing twice, once low and once
   * normal, when the list also contains it.
   */
  override fun invoke(
    order: Order?,
    orders: List<Order>?
  ) = (orders ?: emptyList())
      .filter { it.id != fragment.orderId }
      .map {
        MapOrder(
            orderId = it.id,
            pickUpPlace = MapPlace(
                it.pickUpPlace.address.latLng,
                null,
                when (it.status) {
                  // Only the pickup marker depends on status, so a picked-up order keeps a LOW
                  // delivery marker.
                  OrderStatus.PICKED_UP -> Priority.NONE
                  else -> Priority.LOW
                },
                false
            ),
            deliveryPlace = MapPlace(
                it.deliveryPlace.address.latLng,
                null,
                Priority.LOW,
                false
            )
        )
      }
      .toMutableList()
      .apply {
        if (order != null) {
          add(
              MapOrder(
                  orderId = order.id,
                  pickUpPlace = MapPlace(
                      order.pickUpPlace.address.latLng,
                      null,
                      Priority.NORMAL,
                      false
                  ),
                  deliveryPlace = MapPlace(
                      order.deliveryPlace.address.latLng,
                      null,
                      Priority.NORMAL,
                      false
                  ),
                  zIndexScaleFactor = 10_000
              )
          )
        }
      }
      .let { fragment.mapFragment.showOrders(orders = it) }
}
