/*
 * Reducer that copies the state, replacing only order with the parent handler's order.
 */
package app.ui.completed.detail

import net.fenvinex.lastmile.riderplus.presentation.fragment.order.completed.detail.State

class OrderCopyState(private val parent: OrderChangeHandler) : Function1<State, State> {

    override fun invoke(state: State): State {
        return state.copy(order = parent.order)
    }
}
