/*
 * Copies State, storing the given index into unreadPendingOrderCount; no other field changes.
 */
package app.ui.inprogress.map

import net.fenvinex.lastmile.riderplus.presentation.fragment.order.inprogress.map.State

class PageIndexUpdate(private val index: Int) : Function1<State, State> {

    override fun invoke(state: State) = state.copy(unreadPendingOrderCount = index)
}
