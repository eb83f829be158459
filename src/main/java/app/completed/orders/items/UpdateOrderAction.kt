/*
 * Merges one order into the order map already loaded in state, removing or inserting it, and posts
 * a new OrderList only when the map changed.
 */
package app.completed.orders.items

import net.fenvinex.lastmile.riderplus.domain.model.Order
import net.fenvinex.lastmile.riderplus.presentation.fragment.order.completed.list.CompletedOrderListViewModel
import net.fenvinex.lastmile.riderplus.presentation.fragment.order.completed.list.OrderList
import net.fenvinex.lastmile.riderplus.presentation.fragment.order.completed.list.State
import com.airbnb.mvrx.Fail
import app.util.isFinished
import util.hasChangedSince

class UpdateOrderAction(
    private val viewModel: CompletedOrderListViewModel,
    private val order: Order
) : (State) -> Unit {

    override fun invoke(state: State) {
        val orders = state.orders
        // Does nothing until a list has been loaded, or while the last fetch has failed.
        if (((orders == null) || (state.getOrdersAsync is Fail)).not()) {
            val m = HashMap(orders!!.map)
            // orders failing the check are removed, the others are added or replaced
            val modified: Boolean
            if (order.isFinished().not()) {
                modified = m.remove(order.id) != null
            } else {
                val existing = m[order.id]
                // A finished order already present for which hasChangedSince is false is still
                // written into m, but no state update follows.
                modified = (existing == null) || existing.hasChangedSince(order)
                m[order.id] = order
            }
            if (modified) {
                viewModel.setStateAction { copy(orders = OrderList(m)) }
            }
        }
    }
}
