/*
 * Moves the map for the selected order. With no selected order it calls onMapReady on the map
 * fragment. Otherwise the order's status decides which address is passed to
 * centerOnPositionIfHidden.
 */
package app.inprogress.map.lambdas

import net.fenvinex.lastmile.riderplus.domain.model.Order
import net.fenvinex.lastmile.riderplus.domain.model.OrderStatus
import net.fenvinex.lastmile.riderplus.presentation.fragment.order.inprogress.map.InprogressOrderMapViewModel

class NavigateToOrderLambda(
    val owner: MapPaddingController,
    model: InprogressOrderMapViewModel
) : (Order?) -> Unit {

    override fun invoke(selectedOrder: Order?) {
        when (selectedOrder) {
            null -> {
                owner.mapFragment.onMapReady()
            }
            else -> {
                // ASSIGNED and RETURN use the pick-up address, and PICKED_UP uses the delivery
                // address. Any other status throws IllegalStateException, so new statuses must be
                // added here.
                when (selectedOrder.status) {
                    OrderStatus.ASSIGNED -> owner.mapFragment.centerOnPositionIfHidden(
                        selectedOrder.pickUpPlace.address.latLng
                    )
                    OrderStatus.PICKED_UP -> owner.mapFragment.centerOnPositionIfHidden(
                        selectedOrder.deliveryPlace.address.latLng
                    )
                    OrderStatus.RETURN -> owner.mapFragment.centerOnPositionIfHidden(
                        selectedOrder.pickUpPlace.address.latLng
                    )
                    else -> throw IllegalStateException("Invalid order status: ${selectedOrder.status}")
                }
            }
        }
    }
}
