/*
 * Copies State with selectedOrderId set to the setOf value; it cannot clear the selection, because
 * the value is non-null.
 */
package app.ui.inprogress.map

import net.fenvinex.lastmile.riderplus.presentation.fragment.order.inprogress.map.State

class SelectedOrderIdUpdate(private val setOf: Long) : Function1<State, State> {
    override fun invoke(state: State): State {
        return state.copy(selectedOrderId = setOf)
    }
}
