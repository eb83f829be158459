/*
 * Holds one order's pickup and delivery places plus its z-index scale factor.
 */
package app.ordermap

data class MapOrder(
    val orderId: Long,
    val pickUpPlace: MapPlace,
    val deliveryPlace: MapPlace,
    val zIndexScaleFactor: Int = 1
)
