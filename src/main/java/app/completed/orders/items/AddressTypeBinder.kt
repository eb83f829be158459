/*
 * Pushes the adapter's current main address type to a single view holder, and skips any holder
 * that is not a ContentViewHolder.
 */
package app.completed.orders.items

import androidx.recyclerview.widget.RecyclerView
import app.ui.order.click.ContentViewHolder

internal class AddressTypeBinder(private val adapter: OrderListAdapter) : (RecyclerView.ViewHolder) -> Unit {
    override fun invoke(viewHolder: RecyclerView.ViewHolder) {
        (viewHolder as? ContentViewHolder)?.onAddressTypeChanged?.invoke(adapter.mainAddressType)
    }
}
