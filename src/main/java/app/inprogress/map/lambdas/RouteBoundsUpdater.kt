/*
 * When the flag is true, collects each order's pick-up and delivery coordinates, two points per
 * order in list order, and passes them to the map fragment's showPositions. A false flag does
 * nothing, and null orders send an empty array.
 */
package app.inprogress.map.lambdas

import net.fenvinex.lastmile.riderplus.domain.model.LatLng
import net.fenvinex.lastmile.riderplus.domain.model.Order

class RouteBoundsUpdater(
    private val handler: RouteUpdateHandler,
    private val orders: List<Order>?
) : (Boolean) -> Unit {
    override fun invoke(enabled: Boolean) {
        if (enabled) {
            val positions = mutableListOf<LatLng>()
            orders?.forEach { order ->
                positions.add(order.pickUpPlace.address.latLng)
                positions.add(order.deliveryPlace.address.latLng)
            }
            val map = handler.owner.mapFragment
            map.showPositions(*positions.toTypedArray())
        }
    }
}
