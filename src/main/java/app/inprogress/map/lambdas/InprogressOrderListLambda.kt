/*
 * Forwards a new order list to the collapsed view's main address handler, turning a null list into
 * an empty one so the handler never receives null.
 */
package app.inprogress.map.lambdas

import net.fenvinex.lastmile.riderplus.domain.model.Order
import net.fenvinex.lastmile.riderplus.presentation.fragment.order.inprogress.map.InprogressOrderMapFragment
import net.fenvinex.lastmile.riderplus.presentation.fragment.order.inprogress.map.InprogressOrderMapViewModel
import net.fenvinex.lastmile.riderplus.presentation.fragment.order.inprogress.map.viewcontroller.CollapsedViewController

class InprogressOrderListLambda(
    val fragment: InprogressOrderMapFragment,
    val controller: CollapsedViewController,
    model: InprogressOrderMapViewModel
) : (List<Order>?, Int) -> Unit {
    override fun invoke(orders: List<Order>?, passedIndex: Int) {
        // passedIndex is not used here; it travels with this lambda inside a CollapsedPageSelector
        // that is handed to submitList together with the list.
        controller.mainAddressHandler.submitList(orders.orEmpty(), CollapsedPageSelector(this, passedIndex))
    }
}
