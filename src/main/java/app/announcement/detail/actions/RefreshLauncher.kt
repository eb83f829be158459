/*
 * Fetches the announcement for State.announcementId when none is held yet. The fetch is launched
 * in the view model scope, and each Async result is reduced into State.
 */
package app.announcement.detail.actions

import androidx.lifecycle.viewModelScope
import com.airbnb.mvrx.Loading
import com.airbnb.mvrx.Success
import kotlinx.coroutines.launch
import net.fenvinex.lastmile.riderplus.presentation.fragment.announcement.detail.AnnouncementDetailViewModel
import net.fenvinex.lastmile.riderplus.presentation.fragment.announcement.detail.State

class RefreshLauncher(
    private val viewModel: AnnouncementDetailViewModel
) : (State) -> Unit {
    override fun invoke(state: State) {
        // A loaded announcement or a refresh that is still Loading means no new request is made.
        // Only a null announcement with no pending load triggers a fetch.
        if (state.announcement == null && state.refreshAsync !is Loading<*>) {
            viewModel.viewModelScope.launch {
                viewModel.executeWithArg(
                    viewModel.getAnnouncementUseCase::execute, state.announcementId
                ) { async ->
                    (if (async is Success) copy(announcement = async()) else this).copy(refreshAsync = async)
                }
            }
        }
    }
}
