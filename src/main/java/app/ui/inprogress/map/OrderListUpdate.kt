/*
 * Merges a freshly received order list into the map State by choosing which reducer to post to the
 * view model.
 */
package app.ui.inprogress.map

import net.fenvinex.lastmile.riderplus.domain.model.Order
import net.fenvinex.lastmile.riderplus.presentation.fragment.order.inprogress.map.InprogressOrderMapViewModel
import net.fenvinex.lastmile.riderplus.presentation.fragment.order.inprogress.map.State

class OrderListUpdate(val viewModel: InprogressOrderMapViewModel, val orders: List<Order>) :
    Function1<State, Unit> {
    override fun invoke(p1: State) {
        // A null orders field means no list has loaded yet, so OrderIdsUpdate stores the list and
        // marks all of it read.
        if (p1.orders == null) {
            viewModel.setStateAction(OrderIdsUpdate(this))
        } else {
            // Keeps the read marks of orders still present, plus the selected order
            val fetched = mutableSetOf<Long>().apply {
                orders.forEach { order ->
                    if (p1.readOrderIds.contains(order.id)) {
                        add(order.id)
                    }
                }
                // The selected id is added even if it is missing from the new list: read {1,2,3},
                // new orders [2,3,4] and selected 5 give {2,3,5}.
                p1.selectedOrderId?.let(::add)
            }
            viewModel.setStateAction(ReadOrderIdsUpdate(this, fetched))
        }
    }
}
