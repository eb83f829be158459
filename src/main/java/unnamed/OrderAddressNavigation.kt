/*
 * Hands the pickup place (kind 0) or the delivery place (kind 1) of an Order to the
 * OrderCommonDetailFragment's navigator. Each path logs a click analytics event with the order id
 * and the address type, then resolves a display name for the place by address type. If no name
 * exists, it falls back to a string resource. Finally it passes that name with the place's
 * latitude and longitude to navigate, with the fragment as the first argument.
 */
package unnamed

import app.analytics.category.AddressType2 as OrderAddressType
import app.order.detail.OrderCommonDetailFragment
import kotlin.jvm.internal.Lambda
import net.fenvinex.lastmile.riderplus.R
import net.fenvinex.lastmile.riderplus.domain.model.AddressType
import net.fenvinex.lastmile.riderplus.domain.model.Order
import util.getFormatName

class OrderAddressNavigation(
    @JvmField val kind: Int,
    @JvmField val target: Any
) : Lambda<Unit>(2), Function2<Order, AddressType, Unit> {
    override fun invoke(order: Order, addressType: AddressType) {
        when (kind) {
            0 -> {
                // Maps the domain address type to the type reported to analytics
                val screen = when (addressType) {
                    AddressType.BUNJI -> OrderAddressType.BUNJI
                    AddressType.ROAD -> OrderAddressType.ROAD
                }
                (target as OrderCommonDetailFragment).mapOrderTypeStyle().createEvent("\ud074\ub9ad")
                    .apply {
                        label = "\ud53d\uc5c5_\ub0b4\ube44"
                        withParams("orderId" to order.id, "addressType" to screen)
                    }.show()
                val destination = order.pickUpPlace.address.latLng
                // getFormatName may return null for the chosen address type. The empty-name string
                // resource then stands in, so navigate always receives a name.
                val name = order.pickUpPlace.getFormatName(addressType)
                    ?: (target as OrderCommonDetailFragment).getString(R.string.order_common_address_name_empty)
                (target as OrderCommonDetailFragment).navigator.navigate(
                    (target as OrderCommonDetailFragment),
                    name,
                    destination.latitude,
                    destination.longitude
                )
            }
            1 -> {
                (target as OrderCommonDetailFragment).mapOrderTypeStyle().createEvent("\ud074\ub9ad")
                    .apply {
                        label = "\ub3c4\ucc29\uc9c0_\ub0b4\ube44"
                        // Unlike kind 0, the address type is sent as its toString text rather than
                        // being mapped to the analytics type.
                        withParams("orderId" to order.id, "addressType" to addressType.toString())
                    }.show()
                val destination = order.deliveryPlace.address.latLng
                val name = order.deliveryPlace.getFormatName(addressType)
                    ?: (target as OrderCommonDetailFragment).getString(R.string.order_common_address_name_empty)
                (target as OrderCommonDetailFragment).navigator.navigate(
                    (target as OrderCommonDetailFragment),
                    name,
                    destination.latitude,
                    destination.longitude
                )
            }
            else -> throw NullPointerException()
        }
    }
}
