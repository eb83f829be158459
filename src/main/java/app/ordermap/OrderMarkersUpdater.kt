/*
 * Synchronises the map's overlays with a list of orders. Each order owns an OrderComponent made of
 * pick-up and delivery markers, optional info windows and a path overlay, and it is kept in the
 * controller's components array under its order id. A call first detaches and drops components
 * whose ids are missing from the list. Then, for each order, it reuses an unchanged component,
 * refreshes a changed one in place, or creates new overlays, and stores the result under the order
 * id.
 */
package app.ordermap

import androidx.core.util.keyIterator
import app.ordermap.NaverOrderMap.OrderComponent
import com.naver.maps.map.overlay.Marker
import com.naver.maps.map.overlay.PathOverlay

internal class OrderMarkersUpdater(
    private val owner: OrderMapFragment
) : (Boolean, List<MapOrder>) -> Unit {

    override fun invoke(flag: Boolean, orders: List<MapOrder>) {
        val controller = owner.mapController!!
        // Requires mapController to be set; while the controller has no map, the call returns
        // without touching any overlays.
        val naverMap = controller.map ?: return

        // Ids of the incoming orders. Duplicate ids collapse into one entry, and an empty list
        // makes every existing component stale.
        val orderIdSet = orders.mapTo(mutableSetOf()) { it.orderId }
        val components = controller.components
        // iterates over the order ids held in the component array
        val componentKeys = components.keyIterator().asSequence().toList()
        componentKeys.iterator().forEach {
            val orderId = it.toLong()
            if (!orderIdSet.contains(orderId)) {
                val component = components.get(orderId)
                component?.pickUpMarker?.setMap(null)
                component?.deliveryMarker?.setMap(null)
                component?.pathOverlay?.setMap(null)
                component?.pickUpInfoWindow?.setMap(null)
                component?.deliveryInfoWindow?.setMap(null)
                components.remove(orderId)
            }
        }

        // zIndex counts down from the list size, so earlier orders draw above later ones: with
        // three orders, indices 0, 1 and 2 get zIndex 3, 2 and 1.
        orders.forEachIndexed { index, order ->
            val zIndex: Int = (orders.size - index)

            val currentComponent = components.get(order.orderId)
            val newComponent: OrderComponent

            if (currentComponent != null) {
                val originalOrder = currentComponent.order
                if (originalOrder.orderId != order.orderId) {
                    throw IllegalArgumentException("Invalid order id: ${order.orderId}")
                }
                // The same reference means the order is unchanged and its component is kept as is.
                // Any other instance, even an equal one, triggers a full refresh of the existing
                // overlays.
                if (originalOrder !== order) {
                    controller.updatePickUpMarker(currentComponent.pickUpMarker, order, zIndex)
                    // updateInfoWindow may return the same window, a different one, or null. A
                    // replaced old window is detached before the new one opens on the marker.
                    val newPickUpInfoWindow = controller.updateInfoWindow(
                        currentComponent.pickUpInfoWindow,
                        order.pickUpPlace,
                        order.zIndexScaleFactor,
                        zIndex
                    )
                    if (newPickUpInfoWindow !== currentComponent.pickUpInfoWindow) {
                        currentComponent.pickUpInfoWindow?.setMap(null)
                    }
                    newPickUpInfoWindow?.open(currentComponent.pickUpMarker)

                    controller.updateDeliveryMarker(currentComponent.deliveryMarker, order, zIndex)
                    val newDeliveryInfoWindow = controller.updateInfoWindow(
                        currentComponent.deliveryInfoWindow,
                        order.deliveryPlace,
                        order.zIndexScaleFactor,
                        zIndex
                    )
                    if (newDeliveryInfoWindow !== currentComponent.deliveryInfoWindow) {
                        currentComponent.deliveryInfoWindow?.setMap(null)
                    }
                    newDeliveryInfoWindow?.open(currentComponent.deliveryMarker)


                    controller.updatePath(currentComponent.pathOverlay, order, zIndex)
                    // Markers and the path overlay are reused in place; only the info windows can
                    // change identity, so a new OrderComponent is built around them.
                    newComponent = OrderComponent(
                        order = order,
                        pickUpMarker = currentComponent.pickUpMarker,
                        pickUpInfoWindow = newPickUpInfoWindow,
                        deliveryMarker = currentComponent.deliveryMarker,
                        deliveryInfoWindow = newDeliveryInfoWindow,
                        pathOverlay = currentComponent.pathOverlay
                    ).apply {
                        // The tags on the markers and info windows are moved to the new component,
                        // replacing the old one.
                        pickUpMarker.setTag(this)
                        pickUpInfoWindow?.setTag(this)
                        deliveryMarker.setTag(this)
                        deliveryInfoWindow?.setTag(this)
                    }
                } else {
                    newComponent = currentComponent
                }
            } else {
                // For a new order, the markers and path are configured and attached to the map,
                // and both markers register the controller as their click listener. Each info
                // window, when one is created, opens on its marker.
                val pickUpMarker = Marker()
                controller.updatePickUpMarker(pickUpMarker, order, zIndex)
                pickUpMarker.setMap(naverMap)
                pickUpMarker.setHideCollidedSymbols(true)
                pickUpMarker.setOnClickListener(controller)
                val pickUpInfoWindow = controller.createInfoWindow(order.pickUpPlace, order.zIndexScaleFactor, zIndex)
                pickUpInfoWindow?.open(pickUpMarker)

                val deliveryMarker = Marker()
                controller.updateDeliveryMarker(deliveryMarker, order, zIndex)
                deliveryMarker.setMap(naverMap)
                deliveryMarker.setHideCollidedSymbols(true)
                deliveryMarker.setOnClickListener(controller)
                val deliveryInfoWindow = controller.createInfoWindow(order.deliveryPlace, order.zIndexScaleFactor, zIndex)
                deliveryInfoWindow?.open(deliveryMarker)

                val pathOverlay = PathOverlay()
                controller.updatePath(pathOverlay, order, zIndex)
                pathOverlay.setMap(naverMap)

                newComponent = OrderComponent(
                    order = order,
                    pickUpMarker = pickUpMarker,
                    pickUpInfoWindow = pickUpInfoWindow,
                    deliveryMarker = deliveryMarker,
                    deliveryInfoWindow = deliveryInfoWindow,
                    pathOverlay = pathOverlay
                ).apply {
                    pickUpMarker.setTag(this)
                    pickUpInfoWindow?.setTag(this)
                    deliveryMarker.setTag(this)
                    deliveryInfoWindow?.setTag(this)
                }
            }
            // If an id appears twice in the list, the later order refreshes and overwrites the
            // component stored for the earlier one.
            components.put(order.orderId, newComponent)
        }
    }
}
