/*
 * Swaps one loaded announcement for a new version matched by id, keeping the order and every other
 * entry.
 */
package announcement.list.actions

import net.fenvinex.lastmile.riderplus.domain.model.Announcement
import net.fenvinex.lastmile.riderplus.presentation.fragment.announcement.list.AnnouncementListViewModel
import net.fenvinex.lastmile.riderplus.presentation.fragment.announcement.list.State

class UpdateAnnouncement(
    private val viewModel: AnnouncementListViewModel,
    private val announcement: Announcement
) :
    (State) -> Unit {

    override fun invoke(state: State) {
        // Nothing to update until a first page has loaded.
        val listData = state.listData ?: return
        val announcements = listData.announcements.map {
            // Every entry with a matching id is replaced; if none matches, the list stays the
            // same.
            if (it.id == announcement.id) announcement else it
        }
        viewModel.setStateAction { copy(listData = listData.copy(announcements = announcements)) }
    }
}
