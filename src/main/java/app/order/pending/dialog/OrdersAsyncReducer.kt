/*
 * Folds each fetch result into the state. On Success it rebuilds the orders keyed by id.
 */
package app.order.pending.dialog

import com.airbnb.mvrx.Async
import com.airbnb.mvrx.Success
import net.fenvinex.lastmile.riderplus.domain.model.Order
import net.fenvinex.lastmile.riderplus.presentation.fragment.order.pending.list.OrderList
import net.fenvinex.lastmile.riderplus.presentation.fragment.order.pending.list.State

object OrdersAsyncReducer : (State, Async<List<Order>>) -> State {
    override fun invoke(state: State, async: Async<List<Order>>): State {
        // Loading and Fail results keep the previous orders, so the list stays filled during a
        // reload or after an error.
        var newState = state
        if (async is Success) {
            val orders: List<Order> = async.invoke()
            val map = mutableMapOf<Long, Order>()
            for (order in orders) {
                // A duplicate id keeps only the last order; for example, two orders with id 5
                // leave a single entry.
                map[order.id] = order
            }

            newState = newState.copy(
                    orders = OrderList(map)
            )
        }
        // Every result, successful or not, is stored so that observers see its progress.
        return newState.copy(
                getOrdersAsync = async
        )
    }
}
