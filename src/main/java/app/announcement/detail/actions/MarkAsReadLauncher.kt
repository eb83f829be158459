/*
 * Starts a mark-as-read request for the announcement held in a given State. The request runs in
 * the view model's coroutine scope, and each result is folded back into State.
 */
package app.announcement.detail.actions

import androidx.lifecycle.viewModelScope
import com.airbnb.mvrx.Loading
import com.airbnb.mvrx.Success
import kotlinx.coroutines.launch
import net.fenvinex.lastmile.riderplus.presentation.fragment.announcement.detail.AnnouncementDetailViewModel
import net.fenvinex.lastmile.riderplus.presentation.fragment.announcement.detail.State

class MarkAsReadLauncher(
    private val viewModel: AnnouncementDetailViewModel
) : (State) -> Unit {
    override fun invoke(state: State) {
        // Skips the request when nothing is loaded, when the announcement is already read, or when
        // a request is still Loading, so repeated calls do not stack duplicate requests.
        if (state.announcement != null && !state.announcement.read &&
            state.markAsReadAsync !is Loading<*>
        ) {
            viewModel.viewModelScope.launch {
                viewModel.executeWithArg(
                    viewModel.markAsReadUseCase::execute, state.announcementId
                ) { async ->
                    (if (async is Success) copy(announcement = async()) else this).copy(markAsReadAsync = async)
                }
            }
        }
    }
}
