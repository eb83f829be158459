/*
 * Merges a load result into State. Only a Success replaces mcashEntryData with its value, while
 * any Async, loading or failed included, is stored in mcashEntryDataLoadMoreAsync. A failed load
 * therefore keeps the entries already loaded.
 */
package app.mcash.history

import com.airbnb.mvrx.Async
import net.fenvinex.lastmile.riderplus.presentation.fragment.mcash.history.PagedMcashEntryData
import net.fenvinex.lastmile.riderplus.presentation.fragment.mcash.history.State
import com.airbnb.mvrx.Success
internal class StateAsyncReducer : (State, Async<PagedMcashEntryData>) -> State {
    override fun invoke(state: State, loadAsync: Async<PagedMcashEntryData>): State {
        val newState = if (loadAsync is Success) state.copy(mcashEntryData = loadAsync()) else state
        return newState.copy(mcashEntryDataLoadMoreAsync = loadAsync)
    }

    internal companion object {
        val instance = StateAsyncReducer()
    }
}
