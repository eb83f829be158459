/*
 * Turns the map arguments into one MapOrder per order and passes the whole list to the owner's map
 * fragment. For each order, only the leg still ahead gets a label, a priority that can rise to
 * HIGH for the selected order, and the unread flag. Before pick-up that leg is the pick-up place;
 * after PICKED_UP it is the delivery place. Labels appear only when full mode is on.
 */
package app.inprogress.map.lambdas

import app.ordermap.MapOrder
import app.ordermap.MapPlace
import app.ordermap.Priority
import net.fenvinex.lastmile.riderplus.domain.model.OrderStatus
import net.fenvinex.lastmile.riderplus.presentation.fragment.order.inprogress.map.InprogressOrderMapViewModel
import net.fenvinex.lastmile.riderplus.presentation.fragment.order.inprogress.map.MapOrderArgs
import util.getFormatName

class MapOrderArgsToMarkersLambda(
    val owner: MapPaddingController,
    model: InprogressOrderMapViewModel
) : (MapOrderArgs) -> Unit {
    override fun invoke(args: MapOrderArgs) {
        val orders = args.orders
        val selectedOrder = args.selectedOrderId
        val readOrders = args.readOrderIds
        val mainAddressType = args.mainAddressType
        val fullModeEnabled = args.fullModeEnabled

        // A null order list yields an empty marker list, which is still passed to showOrders.
        val markers = (orders ?: emptyList()).map { order ->
            val selected = selectedOrder != null && selectedOrder == order.id
            val read = order.id in readOrders
            // Both labels use the pick-up place's address text
            val text = order.pickUpPlace.getFormatName(mainAddressType)
            // Only the selected order is raised to HIGH; for example, a selected ASSIGNED order
            // gets HIGH at pick-up and LOW at delivery.
            fun isSelected(priority: Priority) = if (selected) Priority.HIGH else priority

            val pickUpPlace = MapPlace(
                latLng = order.pickUpPlace.address.latLng,
                displayName = when {
                    // The pick-up label is dropped once the order is picked up or while full mode
                    // is off.
                    order.status == OrderStatus.PICKED_UP || !fullModeEnabled -> null
                    else -> text
                },
                importance = when (order.status) {
                    // After pick-up the pick-up marker gets NONE, and its unread flag below is
                    // cleared.
                    OrderStatus.PICKED_UP -> Priority.NONE
                    else -> isSelected(Priority.NORMAL)
                },
                markAsNew = order.status != OrderStatus.PICKED_UP && !read
            )
            val deliveryPlace = MapPlace(
                latLng = order.deliveryPlace.address.latLng,
                displayName = when {
                    // The delivery place is labelled only after pick-up and with full mode on.
                    order.status != OrderStatus.PICKED_UP || !fullModeEnabled -> null
                    else -> text
                },
                importance = when (order.status) {
                    OrderStatus.PICKED_UP -> isSelected(Priority.NORMAL)
                    else -> Priority.LOW
                },
                markAsNew = order.status == OrderStatus.PICKED_UP && !read
            )
            // Returned orders start at the delivery place
            MapOrder(
                orderId = order.id,
                pickUpPlace = when (order.status) {
                    // For RETURN the two places built above swap slots: the pick-up slot gets
                    // delivery coordinates with LOW and no label, and the delivery slot gets
                    // pick-up coordinates with NORMAL, or HIGH if selected, plus the unread flag.
                    OrderStatus.RETURN -> deliveryPlace
                    else -> pickUpPlace
                },
                deliveryPlace = when (order.status) {
                    OrderStatus.RETURN -> pickUpPlace
                    else -> deliveryPlace
                },
                zIndexScaleFactor = when (selected) {
                    // The selected order gets a factor of 10_000 and every other order gets 1.
                    true -> 10_000
                    false -> 1
                }
            )
        }
        owner.mapFragment.showOrders(markers)
    }
}
