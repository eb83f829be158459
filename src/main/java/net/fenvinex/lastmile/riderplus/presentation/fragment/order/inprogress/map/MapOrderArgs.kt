/*
 * Bundles the inputs for drawing orders on the map: a nullable order list, the selection, the read
 * order ids, the address type and the full-mode flag.
 */
package net.fenvinex.lastmile.riderplus.presentation.fragment.order.inprogress.map

import net.fenvinex.lastmile.riderplus.domain.model.AddressType
import net.fenvinex.lastmile.riderplus.domain.model.Order

data class MapOrderArgs(
    val orders: List<Order>?,
    val selectedOrderId: Long?,
    val readOrderIds: Set<Long>,
    val mainAddressType: AddressType,
    val fullModeEnabled: Boolean
) {

}
