/*
 * Reducer that replaces the state's unreadMcashAdjustment flag with the Boolean given at
 * construction, leaving other fields unchanged.
 */
package app.drawer

import net.fenvinex.lastmile.riderplus.presentation.fragment.drawer.State

class UnreadMcashAdjustmentReducer(val unreadMcashAdjustment: Boolean) : (State) -> State {
    override fun invoke(state: State): State {
        return state.copy(unreadMcashAdjustment = unreadMcashAdjustment)
    }
}
