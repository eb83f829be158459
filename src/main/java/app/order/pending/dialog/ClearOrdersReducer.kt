/*
 * Resets the state when the agent stops working: it empties the order map and sets getOrdersAsync
 * back to Uninitialized. The agent status is kept as it was.
 */
package app.order.pending.dialog

import com.airbnb.mvrx.Uninitialized
import net.fenvinex.lastmile.riderplus.presentation.fragment.order.pending.list.OrderList
import net.fenvinex.lastmile.riderplus.presentation.fragment.order.pending.list.State

object ClearOrdersReducer : (State) -> State {
    override fun invoke(state: State): State {
        return state.copy(
                agentStatus = state.agentStatus,
                orders = OrderList(emptyMap()),
                getOrdersAsync = Uninitialized
        )
    }
}
