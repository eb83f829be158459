/*
 * Handles a retry tap: it logs an analytics click event with a fixed label, then asks the
 * fragment's view model to refresh.
 */
package app.announcement.detail.actions

import app.analytics.category.NoticeDetailScreen
import net.fenvinex.lastmile.riderplus.presentation.fragment.announcement.detail.AnnouncementDetailFragment

class ObserveAnnouncementAction(private val fragment: AnnouncementDetailFragment) : () -> Unit {
    override fun invoke() {
        val event = NoticeDetailScreen.createEvent("클릭")
        event.label = "스낵바_상세_갱신"
        event.show()
        val viewModel = AnnouncementDetailFragment.viewModelOf(fragment)
        // The view model is resolved through the fragment's companion helper instead of a stored
        // reference.
        viewModel.refresh()
    }
}
