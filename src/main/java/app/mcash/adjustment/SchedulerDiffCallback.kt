/*
 * Compares two scheduler snapshots for DiffUtil. Rows are matched by id, and a matched row counts
 * as unchanged only when the whole McashScheduler equals its counterpart, so a change to any
 * compared field makes the row rebind. Both lists are read by the positions DiffUtil passes in.
 */
package app.mcash.adjustment

import net.fenvinex.lastmile.riderplus.domain.model.McashScheduler
import androidx.recyclerview.widget.DiffUtil

internal class SchedulerDiffCallback constructor(
    private val previousList: List<McashScheduler>,
    private val currentList: List<McashScheduler>
) : DiffUtil.Callback() {

    override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        return previousList[oldItemPosition] == currentList[newItemPosition]
    }

    override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        return previousList[oldItemPosition].id == currentList[newItemPosition].id
    }

    override fun getOldListSize(): Int {
        return previousList.size
    }

    override fun getNewListSize(): Int {
        return currentList.size
    }
}
