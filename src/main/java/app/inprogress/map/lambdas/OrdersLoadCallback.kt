/*
 * Submits the loaded orders to the differ and, after the list is applied, moves the expanded pager
 * to the given index.
 */
package app.inprogress.map.lambdas

import net.fenvinex.lastmile.riderplus.domain.model.Order
import net.fenvinex.lastmile.riderplus.presentation.fragment.order.inprogress.map.InprogressOrderMapFragment
import net.fenvinex.lastmile.riderplus.presentation.fragment.order.inprogress.map.InprogressOrderMapViewModel

class OrdersLoadCallback(val fragment: InprogressOrderMapFragment,
                         val controller: MapDialogDelegate,
                         model: InprogressOrderMapViewModel)
    : (List<Order>?, Int) -> Unit {
    override fun invoke(orders: List<Order>?, index: Int) {
        // The page change is passed as the commit callback so it runs once the new items are in
        // place, rather than before they exist. A null list is submitted as empty.
        controller.resolutionHelper.differ.submitList(orders ?: emptyList(),
            Function0Runnable(
                ExpandedPageSelector(
                    this,
                    index
                )
            )
        )
    }
}
