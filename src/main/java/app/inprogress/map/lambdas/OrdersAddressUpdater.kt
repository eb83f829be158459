/*
 * Rebinds the controller's map overlay with the given orders, the address type and the selected
 * order id each time it is invoked.
 */
package app.inprogress.map.lambdas

import app.dordavel.SelectableState
import net.fenvinex.lastmile.riderplus.domain.model.AddressType
import net.fenvinex.lastmile.riderplus.domain.model.Order
import net.fenvinex.lastmile.riderplus.presentation.fragment.order.inprogress.map.InprogressOrderMapViewModel
import net.fenvinex.lastmile.riderplus.presentation.fragment.order.inprogress.map.viewcontroller.DordaVelController

class OrdersAddressUpdater(
    val controller: DordaVelController,
    model: InprogressOrderMapViewModel
) : (List<Order>?, AddressType, Long?) -> Unit {
    override fun invoke(
        orders: List<Order>?,
        addressType: AddressType,
        selectedId: Long?
    ) {
        // A null list is replaced with an empty one so bindOrders always receives a list; a null
        // selectedId is still wrapped in Selected, and the third argument is always false.
        controller.overlayPresenter.bindOrders(
            orders ?: emptyList(),
            addressType,
            false,
            SelectableState.Selected(selectedId)
        )
    }
}
