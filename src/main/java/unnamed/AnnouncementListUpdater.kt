/*
 * Applies PagedAnnouncementData updates to AnnouncementListFragment. Id 0 toggles the empty-state
 * TextView. Id 1 swaps the adapter's items, refreshes the RecyclerView and sets the adapter's
 * loading state from endOfList. Null data counts as "no data", not as an error. Any id other than
 * 0 or 1 throws NullPointerException.
 */
package unnamed

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.DiffUtil
import app.di.ResourceIds
import announcement.list.actions.AnnouncementDiffCallback
import kotlin.jvm.internal.Lambda
import net.fenvinex.lastmile.riderplus.presentation.fragment.announcement.list.AnnouncementListFragment
import net.fenvinex.lastmile.riderplus.presentation.fragment.announcement.list.PagedAnnouncementData

class AnnouncementListUpdater(
    val id: Int,
    val receiver: Any?
) : Lambda<Unit>(1), Function1<Any?, Unit> {

    // id 0: empty view visibility, id 1: list contents
    override fun invoke(obj: Any?) {
        when (id) {
            0 -> {
                val pagedAnnouncementData = obj as PagedAnnouncementData?
                val textView = (receiver as AnnouncementListFragment).findCachedViewById(ResourceIds.emptyView) as TextView
                // The empty view shows only for non-null data whose list is empty: null gives
                // GONE, an empty list gives VISIBLE and one or more items gives GONE.
                textView.visibility =
                    if (pagedAnnouncementData == null || pagedAnnouncementData.announcements.isNotEmpty()) View.GONE else View.VISIBLE
            }
            1 -> {
                val pagedAnnouncementData2 = obj as PagedAnnouncementData?
                val announcements = pagedAnnouncementData2?.announcements ?: emptyList()
                val announcementListFragment = receiver as AnnouncementListFragment
                val items = AnnouncementListFragment.getAdapter(announcementListFragment).items
                // The diff runs only when both the old and new lists have items, so a first load
                // or a cleared list falls back to notifyDataSetChanged.
                if (announcements.isNotEmpty() && items.isNotEmpty()) {
                    // The diff must be worked out before clear() runs, because the callback
                    // compares against the adapter's current item list.
                    val diffResult = DiffUtil.calculateDiff(AnnouncementDiffCallback(items, announcements))
                    AnnouncementListFragment.getAdapter(announcementListFragment).items.clear()
                    AnnouncementListFragment.getAdapter(announcementListFragment).items.addAll(announcements)
                    // Updates go to the adapter's observer only after the new items are in place,
                    // so the reported positions match the list.
                    diffResult.dispatchUpdatesTo(AnnouncementListFragment.getAdapter(announcementListFragment).observer)
                } else {
                    AnnouncementListFragment.getAdapter(announcementListFragment).items.clear()
                    AnnouncementListFragment.getAdapter(announcementListFragment).items.addAll(announcements)
                    AnnouncementListFragment.getAdapter(announcementListFragment).notifyDataSetChanged()
                }
                // Loading stays on while more pages remain, that is, for non-null data with
                // endOfList false; null data turns it off.
                AnnouncementListFragment.getAdapter(announcementListFragment)
                    .setLoading(pagedAnnouncementData2 != null && !pagedAnnouncementData2.endOfList)
            }
            else -> throw NullPointerException()
        }
    }
}
