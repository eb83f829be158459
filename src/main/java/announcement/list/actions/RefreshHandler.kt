/*
 * Starts a refresh of the announcement list. It first cancels any load-more job and clears its
 * status, so a refresh and paging do not write the list at the same time.
 */
package announcement.list.actions

import com.airbnb.mvrx.Loading
import com.airbnb.mvrx.Uninitialized
import kotlinx.coroutines.launch
import net.fenvinex.lastmile.riderplus.presentation.fragment.announcement.list.AnnouncementListViewModel
import net.fenvinex.lastmile.riderplus.presentation.fragment.announcement.list.State
// Aliased because the view model's own viewModelScope property holds the load-more job.
import androidx.lifecycle.viewModelScope

class RefreshHandler(val viewModel: AnnouncementListViewModel) : (State) -> Unit {

    override fun invoke(state: State) {
        val isLoadingMore = state.listDataLoadMoreAsync is Loading
        // A refresh is skipped while the load-more status is Loading.
        if (isLoadingMore) {
            return
        }
        viewModel.loadJob?.cancel()
        viewModel.setStateAction {
            // Uninitialized is not Loading, so LoadMoreHandler's guard lets paging start again
            // later.
            copy(listDataLoadMoreAsync = Uninitialized)
        }
        viewModel.viewModelScope.launch {
            RefreshAnnouncements(this@RefreshHandler).invoke()
        }
    }
}
