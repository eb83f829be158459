/*
 * Compares two announcement list snapshots for DiffUtil. Rows match when their ids are equal, and
 * a matched row counts as unchanged only when both objects compare equal with ==.
 */
package announcement.list.actions

import androidx.recyclerview.widget.DiffUtil
import net.fenvinex.lastmile.riderplus.domain.model.Announcement

class AnnouncementDiffCallback(val prev: List<Announcement>, val curr: List<Announcement>) : DiffUtil.Callback() {
    override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        return prev[oldItemPosition].id == curr[newItemPosition].id
    }

    override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        return prev[oldItemPosition] == curr[newItemPosition]
    }

    override fun getNewListSize(): Int {
        return curr.size
    }

    override fun getOldListSize(): Int {
        return prev.size
    }

}
