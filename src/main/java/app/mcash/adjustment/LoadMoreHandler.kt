/*
 * Fetches the page after the last loaded one and appends its entries to those already held. The
 * combined list goes through the view model's executeAsync to LoadMoreReducer, which stores it and
 * the request status in State.
 */
package app.mcash.adjustment

import androidx.lifecycle.viewModelScope
import app.mcash.McashSchedulerQuery.SchedulerQueryParams
import kotlinx.coroutines.launch
import net.fenvinex.lastmile.riderplus.presentation.fragment.mcash.adjustment.list.McashAdjustmentListViewModel
import net.fenvinex.lastmile.riderplus.presentation.fragment.mcash.adjustment.list.State
import net.fenvinex.lastmile.riderplus.presentation.fragment.mcash.adjustment.toPagedData

class LoadMoreHandler(private val viewModel: McashAdjustmentListViewModel) : (State) -> Unit {
    override fun invoke(state: State) {
        // Skip while a request is in flight, before the first page or after the last page
        if (state.refreshAsync is com.airbnb.mvrx.Loading ||
            state.loadMoreAsync is com.airbnb.mvrx.Loading ||
            state.pagedMcashSchedulerData == null ||
            state.pagedMcashSchedulerData.endOfList
        ) return
        // Refresh loads page 0, so once page 0 is held the next call asks for page 1.
        val page = state.pagedMcashSchedulerData.page + 1
        // These entries are taken before launching, so the result is built from the state seen
        // when the request began.
        val previous = state.pagedMcashSchedulerData.entries
        // Assigning here replaces whatever job reference the view model held before.
        viewModel.job = viewModel.viewModelScope.launch {
            viewModel.executeAsync(
                {
                    viewModel.schedulersUseCase.getPagedSchedulers(
                        SchedulerQueryParams(
                            status = viewModel.statuses,
                            page = page
                        )
                    ).toPagedData().let { next ->
                        // The new page joins the entries already shown.
                        next.copy(entries = previous + next.entries)
                    }
                },
                LoadMoreReducer
            )
        }
    }
}
