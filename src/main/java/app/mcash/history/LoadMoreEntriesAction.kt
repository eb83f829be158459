/*
 * Requests the next page of history entries, unless a refresh or page load is running or the list
 * has ended. The launched job is stored in viewModel.mcashEntriesJob, which RefreshEntriesAction
 * cancels before it reloads.
 */
package app.mcash.history

import androidx.lifecycle.viewModelScope
import app.mcash.McashEntryQuery
import com.airbnb.mvrx.Loading
import net.fenvinex.lastmile.riderplus.presentation.fragment.mcash.history.McashHistoryViewModel
import net.fenvinex.lastmile.riderplus.presentation.fragment.mcash.history.State
import kotlinx.coroutines.launch

class LoadMoreEntriesAction(val viewModel: McashHistoryViewModel) : (State) -> Unit {
    override fun invoke(state: State) {
        // This keeps a page load from racing a refresh, and keeps a second request for the same
        // page from starting.
        if (state.mcashEntryDataRefreshAsync is Loading || state.mcashEntryDataLoadMoreAsync is Loading) {
            return
        }

        // With no entry data yet, nothing is loaded; page 0 comes from RefreshEntriesAction.
        state.mcashEntryData?.let { data ->
            if (data.endOfList) return

            // Reuses the loaded range and pageSize and advances one page, so after page 2 this
            // asks for page 3.
            val request = McashEntryQuery.EntryQueryParams(
                data.from,
                data.to,
                page = data.page + 1,
                pageSize = data.pageSize
            )

            viewModel.mcashEntriesJob = viewModel.viewModelScope.launch {
                loadPagedEntries(request, data)
            }
        }
    }
}
