/*
 * Diffs order lists by id alone.
 */
package app.inprogress.map.lambdas

import androidx.recyclerview.widget.DiffUtil
import net.fenvinex.lastmile.riderplus.domain.model.Order

class OrderDiffCallback : DiffUtil.ItemCallback<Order>() {
    override fun areItemsTheSame(oldItem: Order, newItem: Order): Boolean {
        return oldItem.id == newItem.id
    }

    /**
     * Contents count as equal whenever the ids match, so an order that changes but keeps its id
     * yields no change update.
     */
    override fun areContentsTheSame(oldItem: Order, newItem: Order): Boolean {
        return areItemsTheSame(oldItem, newItem)
    }
}
