/*
 * Sets the list and error views from the page data and the request state. The list shows whenever
 * data exists, and the error view shows only for a Fail with no data, so a failure keeps existing
 * rows visible.
 */
package announcement.list.actions

import android.view.View
import com.airbnb.mvrx.Async
import com.airbnb.mvrx.Fail
import kotlinx.android.synthetic.main.fragment_announcement_list.*
import net.fenvinex.lastmile.riderplus.presentation.fragment.announcement.list.AnnouncementListFragment
import net.fenvinex.lastmile.riderplus.presentation.fragment.announcement.list.PagedAnnouncementData

class ListContentVisibilityUpdater(private val fragment: AnnouncementListFragment) : (PagedAnnouncementData?, Async<*>) -> Unit {
    override fun invoke(data: PagedAnnouncementData?, async: Async<*>) {
        fragment.apply {
            recyclerView.visibility = if (data != null) View.VISIBLE else View.GONE
            errorView.visibility = if (async is Fail && data == null) View.VISIBLE else View.GONE
        }
    }
}
