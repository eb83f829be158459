/*
 * Reads the searchingNewOrder flag from a State, as a reusable selector function.
 */
package app.inprogress.map.lambdas

import net.fenvinex.lastmile.riderplus.presentation.fragment.order.inprogress.map.State

object SearchingNewOrderProperty : (State) -> Boolean {
    override fun invoke(state: State): Boolean = state.searchingNewOrder
}
