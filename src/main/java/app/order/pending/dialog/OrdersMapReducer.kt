/*
 * Replaces the state's order list with one built from the given map, keyed by order id. Other
 * fields are left unchanged.
 */
package app.order.pending.dialog

import net.fenvinex.lastmile.riderplus.domain.model.Order
import net.fenvinex.lastmile.riderplus.presentation.fragment.order.pending.list.OrderList
import net.fenvinex.lastmile.riderplus.presentation.fragment.order.pending.list.State

class OrdersMapReducer(
        private val map: HashMap<Long, Order>
) : (State) -> State {
    override fun invoke(state: State): State {
        // An empty map empties the list like ClearOrdersReducer does, but it keeps getOrdersAsync.
        return state.copy(
                orders = OrderList(map)
        )
    }
}
