/*
 * Copies State with autoAssigningEnabled set from the isLoading flag passed in; other fields are
 * unchanged.
 */
package app.ui.inprogress.map

import net.fenvinex.lastmile.riderplus.presentation.fragment.order.inprogress.map.State

class LoadingUpdate(private val isLoading: Boolean): Function1<State, State> {
    override fun invoke(state: State): State {
        return state.copy(autoAssigningEnabled = isLoading)
    }
}
