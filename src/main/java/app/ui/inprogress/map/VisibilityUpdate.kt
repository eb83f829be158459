/*
 * Copies State with drawerBadgeVisible set to isVisible; VisibilityObserver posts one for each
 * value it receives.
 */
package app.ui.inprogress.map

import net.fenvinex.lastmile.riderplus.presentation.fragment.order.inprogress.map.State

class VisibilityUpdate(private val isVisible: Boolean) : Function1<State, State> {
    override fun invoke(state: State): State {
        return state.copy(drawerBadgeVisible = isVisible)
    }
}
