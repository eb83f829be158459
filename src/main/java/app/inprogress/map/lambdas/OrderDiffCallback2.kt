/*
 * Tells ListAdapter that two orders are the same item when their ids match, and unchanged only
 * when the whole Order compares equal.
 */
package app.inprogress.map.lambdas

import androidx.recyclerview.widget.DiffUtil

import net.fenvinex.lastmile.riderplus.domain.model.Order

class OrderDiffCallback2 : DiffUtil.ItemCallback<Order>() {

    override fun areItemsTheSame(oldItem: Order, newItem: Order): Boolean {
        return oldItem.id == newItem.id
    }

    override fun areContentsTheSame(oldItem: Order, newItem: Order): Boolean {
        return oldItem == newItem
    }
}
