/*
 * Loads the next announcement page when the current state allows it. It launches
 * LoadNextPageAction in the view model's scope and stores the job in loadJob, so RefreshHandler
 * can cancel it.
 */
package announcement.list.actions

import com.airbnb.mvrx.Loading
import kotlinx.coroutines.launch
import net.fenvinex.lastmile.riderplus.presentation.fragment.announcement.list.AnnouncementListViewModel
import net.fenvinex.lastmile.riderplus.presentation.fragment.announcement.list.State
// Aliased because the view model's own viewModelScope property holds the load-more job.
import androidx.lifecycle.viewModelScope

class LoadMoreHandler(val viewModel: AnnouncementListViewModel) : (State) -> Unit {

    override fun invoke(state: State) {
        val isRefreshing = state.listDataRefreshAsync is Loading
        val isLoadingMore = state.listDataLoadMoreAsync is Loading
        val listData = state.listData
        // Bails out while a refresh or load-more is in Loading, before any page exists, or once
        // the last page was reached.
        if (
            isRefreshing
            || isLoadingMore
            || listData == null
            || listData.endOfList
        ) {
            return
        }
        // Pages count from zero, the page a refresh loads, so after page 0 this requests page 1.
        val nextPage = listData.page + 1
        viewModel.loadJob = viewModel.viewModelScope.launch {
            LoadNextPageAction(this@LoadMoreHandler, nextPage, listData).invoke()
        }
    }
}
