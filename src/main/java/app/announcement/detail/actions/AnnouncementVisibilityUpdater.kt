/*
 * Switches the detail screen between its content and error views, based on the current
 * announcement and its Async load result. Both views are looked up in the fragment's view on each
 * call.
 */
package app.announcement.detail.actions

import android.view.View
import android.widget.TextView
import androidx.core.widget.NestedScrollView
import com.airbnb.mvrx.Async
import com.airbnb.mvrx.Fail
import net.fenvinex.lastmile.riderplus.R
import net.fenvinex.lastmile.riderplus.domain.model.Announcement
import net.fenvinex.lastmile.riderplus.presentation.fragment.announcement.detail.AnnouncementDetailFragment

class AnnouncementVisibilityUpdater(
    private val fragment: AnnouncementDetailFragment
) : (Announcement?, Async<Announcement>) -> Unit {
    override fun invoke(announcement: Announcement?, async: Async<Announcement>) {
        // requireView throws if the fragment has no view, and the safe call skips the view if that
        // id is missing from the layout.
        fragment.requireView().findViewById<NestedScrollView>(R.id.contentFrame)?.apply {
            visibility = if (announcement != null) View.VISIBLE else View.GONE
        }
        fragment.requireView().findViewById<TextView>(R.id.errorView)?.apply {
            // The error view shows only when there is no announcement and the result is a Fail. A
            // failed reload while an announcement is held keeps the content visible instead.
            visibility = if (announcement == null && async is Fail<*>) View.VISIBLE
            else View.GONE
        }
    }
}
