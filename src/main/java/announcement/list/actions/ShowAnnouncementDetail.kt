/*
 * Opens an announcement's detail screen. It builds detail arguments that hold both the id and the
 * whole announcement. It then logs a notice-list click event with a fixed label and the id as a
 * parameter. Finally it takes the list-to-detail navigation action with those arguments packed
 * into a bundle.
 */
package announcement.list.actions

import util.ViewUtils
import app.analytics.category.NoticeListScreen
import net.fenvinex.lastmile.riderplus.R
import net.fenvinex.lastmile.riderplus.domain.model.Announcement
import net.fenvinex.lastmile.riderplus.presentation.fragment.announcement.detail.AnnouncementDetailArgs
import net.fenvinex.lastmile.riderplus.presentation.fragment.announcement.list.AnnouncementListFragment

class ShowAnnouncementDetail(private val fragment: AnnouncementListFragment) :  (Announcement) -> Unit {

    override fun invoke(announcement: Announcement) {
        AnnouncementDetailArgs(
            announcementId = announcement.id,
            announcement = announcement
        ).let {
            NoticeListScreen.createEvent("\ud074\ub9ad")
                .apply {
                    label = "\uacf5\uc9c0\uc0ac\ud56d"
                    withParams("announcementId" to announcement.id)
                }
                .show()
            ViewUtils.navigateTo(
                fragment,
                R.id.action_announcementListFragment_to_announcementDetailFragment,
                ViewUtils.toBundle(it)
            )
        }
    }
}
