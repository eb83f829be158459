/*
 * Passes a nullable announcement to the view model's setAnnouncementRead, and a null argument is
 * ignored.
 */
package announcement.list.actions

import net.fenvinex.lastmile.riderplus.domain.model.Announcement
import net.fenvinex.lastmile.riderplus.presentation.fragment.announcement.list.AnnouncementListFragment

class AnnouncementClickHandler(private val fragment: AnnouncementListFragment) : (Announcement?) -> Unit {
    override fun invoke(p1: Announcement?) {
        p1?.let(fragment.viewModel::setAnnouncementRead)
    }
}
