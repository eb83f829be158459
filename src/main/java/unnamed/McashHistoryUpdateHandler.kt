/*
 * Observer callback for McashHistoryFragment paged data: caseIndex 0 toggles the empty-state
 * TextView, caseIndex 1 loads the entries into the adapter and sets its loading state. Null data
 * counts as no data, and unknown indexes throw NullPointerException.
 */
package unnamed

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.DiffUtil
import app.di.ResourceIds
import app.mcash.history.DiffCallback
import net.fenvinex.lastmile.riderplus.presentation.fragment.mcash.history.McashHistoryFragment
import net.fenvinex.lastmile.riderplus.presentation.fragment.mcash.history.PagedMcashEntryData

class McashHistoryUpdateHandler(
    @JvmField val caseIndex: Int,
    @JvmField val owner: Any?
) : (PagedMcashEntryData?) -> Unit {
    override fun invoke(arg: PagedMcashEntryData?) {
        when (caseIndex) {
            0 -> {
            val emptyView = (owner as McashHistoryFragment).findCachedViewById(ResourceIds.emptyView) as TextView
            // The empty view shows only for data that arrived with no entries; null data hides it.
            emptyView.visibility =
                    if (arg != null && arg.entries.isEmpty()) View.VISIBLE else View.GONE
        }
            1 -> {
            val fragment = owner as McashHistoryFragment
            val entries = arg?.entries.orEmpty()
            val items = fragment.adapter.items
            // DiffUtil runs only when both lists have entries, computed before clearing since
            // items is the adapter's own list; otherwise a full refresh.
            if (entries.isNotEmpty() && items.isNotEmpty()) {
                val diff = DiffUtil.calculateDiff(DiffCallback(items, entries))
                fragment.adapter.items.clear()
                fragment.adapter.items.addAll(entries)
                diff.dispatchUpdatesTo(fragment.adapter.observer)
            } else {
                fragment.adapter.items.clear()
                fragment.adapter.items.addAll(entries)
                fragment.adapter.notifyDataSetChanged()
            }
            // Loading stays on while more pages remain; null data turns it off.
            fragment.adapter.setLoading(arg != null && !arg.endOfList)
        }
            else -> throw NullPointerException()
        }
    }
}
