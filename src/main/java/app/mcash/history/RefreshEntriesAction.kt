/*
 * Cancels running jobs, resets load-more status and fetches page 0 for the State's date range
 * after startOfDay and endOfDay adjust it. The fetch block builds paged data from the response,
 * and the reducer stores it only on Success. The launched job is kept in viewModel.agentJob, so
 * the next refresh cancels it.
 */
package app.mcash.history

import androidx.lifecycle.viewModelScope
import app.mcash.McashEntryQuery
import com.airbnb.mvrx.Loading
import com.airbnb.mvrx.Success
import net.fenvinex.lastmile.riderplus.presentation.fragment.mcash.history.McashHistoryViewModel
import net.fenvinex.lastmile.riderplus.presentation.fragment.mcash.history.State
import kotlinx.coroutines.launch
import util.ViewUtils
import net.fenvinex.lastmile.riderplus.presentation.fragment.mcash.history.toPagedData

/** Reloads the first page of entries; with [force] it reloads even while a refresh is loading. */
class RefreshEntriesAction(
    private val viewModel: McashHistoryViewModel,
    private val force: Boolean,
) : (State) -> Unit {
    override fun invoke(state: State) {
        if (force || state.mcashEntryDataRefreshAsync !is Loading) {
            // A stale response from an earlier refresh or page load could otherwise overwrite the
            // data for the new range.
            viewModel.agentJob?.cancel()
            viewModel.mcashEntriesJob?.cancel()

            // A Loading value left by the cancelled page job would otherwise keep
            // LoadMoreEntriesAction returning early.
            viewModel.setStateAction(ResetStateReducer)

            val from = ViewUtils.startOfDay(state.from)
            val to = ViewUtils.endOfDay(state.to)
            // A refresh always asks for page 0 with pageSize 20. LoadMoreEntriesAction then reuses
            // the stored pageSize for pages 1, 2 and onward.
            val request = McashEntryQuery.EntryQueryParams(
                from,
                to,
                page = 0,
                pageSize = 20
            )
            viewModel.agentJob = viewModel.viewModelScope.launch {
                viewModel.executeAsync(
                    {
                        val response = viewModel.getMcashEntriesUseCase.findEntries(request)
                        // The paged data is built from the response and the adjusted from and to
                        // dates.
                        response.toPagedData(from, to, listOf())
                    },
                    { result ->
                        val updated =
                            if (result is Success)
                                // On Loading or Fail the existing mcashEntryData is kept, while
                                // mcashEntryDataRefreshAsync always records the result.
                                copy(mcashEntryData = result())
                            else this

                        updated.copy(
                            mcashEntryDataRefreshAsync = result,
                        )
                    }
                )
            }
        }
    }
}
