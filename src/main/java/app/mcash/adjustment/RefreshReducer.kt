/*
 * Works like LoadMoreReducer but records the status in refreshAsync. On Success the first page
 * replaces all entries, while Loading or Fail keeps the earlier data.
 */
package app.mcash.adjustment

import com.airbnb.mvrx.Async
import net.fenvinex.lastmile.riderplus.presentation.fragment.mcash.adjustment.PagedMcashSchedulerData
import net.fenvinex.lastmile.riderplus.presentation.fragment.mcash.adjustment.list.State

object RefreshReducer : (State, Async<PagedMcashSchedulerData>) -> State {
    override fun invoke(state: State, async: Async<PagedMcashSchedulerData>): State {
        val pagedData =
            if (async is com.airbnb.mvrx.Success) state.copy(pagedMcashSchedulerData = async())
            else state
        return pagedData.copy(refreshAsync = async)
    }
}
