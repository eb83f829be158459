/*
 * Pushes paged mcash scheduler data into a McashAdjustmentListFragment. Id 0 replaces the
 * adapter's items and updates its loading state. Id 1 shows or hides the empty view. Other ids
 * throw NullPointerException.
 */
package unnamed

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.DiffUtil
import app.di.ResourceIds
import app.mcash.adjustment.McashAdjustmentListFragment
import app.mcash.adjustment.SchedulerDiffCallback
import net.fenvinex.lastmile.riderplus.domain.model.McashScheduler
import net.fenvinex.lastmile.riderplus.presentation.fragment.mcash.adjustment.PagedMcashSchedulerData

class McashSchedulerListUpdater(
  val id: Int, 
  val target: Any
) : Function1<PagedMcashSchedulerData?, Unit> {
  override fun invoke(it: PagedMcashSchedulerData?) {
    val fragment = target as McashAdjustmentListFragment
    when (id) {
      0 -> {
        // Null data is treated as an empty list, so it clears the adapter.
        val schedulerList = it?.entries ?: ArrayList<McashScheduler>()
        val origList = fragment.adapter.items
        // The diff path runs only when both the current list and the new list have entries. If
        // either one is empty, the code does a full notifyDataSetChanged instead.
        if (schedulerList.isNotEmpty() && origList.isNotEmpty()) {
          // The diff has to be calculated before the items are cleared and refilled below, because
          // it compares the current items with the new ones.
          val result = DiffUtil.calculateDiff(SchedulerDiffCallback(origList, schedulerList))
          fragment.adapter.items.clear()
          fragment.adapter.items.addAll(schedulerList)
          result.dispatchUpdatesTo(fragment.adapter.observer)
        }
        else {
          fragment.adapter.items.clear()
          fragment.adapter.items.addAll(schedulerList)
          fragment.adapter.notifyDataSetChanged()
        }
        // Loading stays on only while data is present and has not reached its end. Null data or
        // endOfList being true turns it off.
        fragment.adapter.setLoading(it != null && !it.endOfList)
      }
      // The empty view shows only when the data is non-null and has no entries. Null data hides
      // it, just as a non-empty list does.
      1 -> {
        (fragment.findCachedViewById(ResourceIds.emptyView) as TextView).visibility =
            if (it == null || it.entries.isNotEmpty()) View.GONE else View.VISIBLE
      }
      else -> throw NullPointerException()
    }
  }
}
