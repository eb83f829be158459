/*
 * Function object that forwards each clicked order to the controller's onOrderClicked.
 */
package app.inprogress.map.lambdas

import net.fenvinex.lastmile.riderplus.domain.model.Order
import net.fenvinex.lastmile.riderplus.presentation.fragment.order.inprogress.map.viewcontroller.DordaVelController

class OrderClickedReference(val controller: DordaVelController)
    : Function1<Order, Unit> {
    override fun invoke(order: Order) {
        controller.onOrderClicked(order)
    }
}
