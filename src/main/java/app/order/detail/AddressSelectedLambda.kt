/*
 * Forwards an address selection, with a possibly null order and the chosen address type, to the
 * fragment's controller to show that address.
 */
package app.order.detail

import net.fenvinex.lastmile.riderplus.domain.model.AddressType
import net.fenvinex.lastmile.riderplus.domain.model.Order

internal class AddressSelectedLambda (private val owner: OrderCommonDetailFragment) : Function2<Order?, AddressType, Unit> {
    override fun invoke(order: Order?, addressType: AddressType) {
        owner.controller.showAddress(order, addressType)
    }
}
