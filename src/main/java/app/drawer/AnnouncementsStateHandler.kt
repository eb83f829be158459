package app.drawer

import androidx.lifecycle.viewModelScope
import com.airbnb.mvrx.Fail
import com.airbnb.mvrx.Loading
import com.airbnb.mvrx.Success
import kotlinx.coroutines.launch
import net.fenvinex.lastmile.riderplus.presentation.fragment.drawer.DrawerViewModel
import net.fenvinex.lastmile.riderplus.presentation.fragment.drawer.State
import timber.log.Timber

class AnnouncementsStateHandler(private val viewModel: DrawerViewModel) : (State) -> Unit {
    override fun invoke(state: State) {
        // Does nothing while announcementsAsync is Loading.
        if (state.announcementsAsync !is Loading) {
            viewModel.viewModelScope.launch {
                try {
                    val announcements = viewModel.fetchAnnouncementsUseCase.fetchAnnouncements(null)
                    // Only the first announcement's visibility decides the unread flag; an empty
                    // list means nothing unread.
                    val unreadAnnouncementExists = announcements.isNotEmpty() && announcements[0].isVisible

                    viewModel.setState {
                        copy(
                            announcementsAsync = Success(announcements),
                            unreadAnnouncementExists = unreadAnnouncementExists
                        )
                    }
                } catch (e: Exception) {
                    // A failure is logged and stored as Fail, and unreadAnnouncementExists keeps
                    // its previous value.
                    Timber.e(e)
                    viewModel.setState { copy(announcementsAsync = Fail(e)) }
                }
            }
        }
    }
}
