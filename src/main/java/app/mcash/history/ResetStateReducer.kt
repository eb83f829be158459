/*
 * Reducer that sets mcashEntryDataLoadMoreAsync to Uninitialized and leaves every other State
 * field unchanged.
 */
package app.mcash.history

import com.airbnb.mvrx.Uninitialized
import net.fenvinex.lastmile.riderplus.presentation.fragment.mcash.history.State

object ResetStateReducer : (State) -> State {
    override fun invoke(state: State): State =
        state.copy(
            mcashEntryDataLoadMoreAsync = Uninitialized
        )
}
