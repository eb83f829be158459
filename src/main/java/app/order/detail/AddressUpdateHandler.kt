/*
 * Wraps the owning fragment as a function value; each call passes the order, address type and
 * location, nulls included, unchanged to the controller's showLocation.
 */
package app.order.detail

import net.fenvinex.lastmile.riderplus.domain.model.AddressType
import net.fenvinex.lastmile.riderplus.domain.model.DetectedLocation
import net.fenvinex.lastmile.riderplus.domain.model.Order

internal class AddressUpdateHandler(private val owner: OrderCommonDetailFragment) :
    (Order?, AddressType, DetectedLocation?) -> Unit {
    override fun invoke(order: Order?, addressType: AddressType, location: DetectedLocation?) {
        owner.controller.showLocation(order, addressType, location)
    }
}
