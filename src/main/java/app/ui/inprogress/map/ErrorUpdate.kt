/*
 * Copies State with getOrdersError set to the throwable, so passing null clears any earlier error.
 */
package app.ui.inprogress.map

import net.fenvinex.lastmile.riderplus.presentation.fragment.order.inprogress.map.State

class ErrorUpdate(private val throwable: Throwable?): Function1<State, State> {
    override fun invoke(state: State): State {
        return state.copy(getOrdersError = throwable)
    }
}
