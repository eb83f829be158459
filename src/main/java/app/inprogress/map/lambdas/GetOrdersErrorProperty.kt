/*
 * Reads the nullable getOrdersError field of a State, as a reusable selector function.
 */
package app.inprogress.map.lambdas

import net.fenvinex.lastmile.riderplus.presentation.fragment.order.inprogress.map.State

object GetOrdersErrorProperty : (State) -> Throwable? {
    override fun invoke(state: State): Throwable? {
        return state.getOrdersError
    }
}
