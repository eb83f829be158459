/*
 * Stores a load-more result in the list state: on Success the paged data is replaced by the
 * result, which already holds earlier entries.
 */
package app.mcash.adjustment

import com.airbnb.mvrx.Async
import net.fenvinex.lastmile.riderplus.presentation.fragment.mcash.adjustment.PagedMcashSchedulerData
import net.fenvinex.lastmile.riderplus.presentation.fragment.mcash.adjustment.list.State

object LoadMoreReducer : (State, Async<PagedMcashSchedulerData>) -> State {
    override fun invoke(state: State, async: Async<PagedMcashSchedulerData>): State {
        val pagedData =
            if (async is com.airbnb.mvrx.Success) state.copy(pagedMcashSchedulerData = async())
            else state
        // loadMoreAsync records every status, including Loading and Fail.
        return pagedData.copy(loadMoreAsync = async)
    }
}
