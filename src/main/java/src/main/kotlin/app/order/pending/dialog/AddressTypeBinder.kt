/*
 * Pushes the adapter's current address type into one view holder, skipping any holder that is not
 * a ContentViewHolder.
 */
package app.order.pending.dialog

import androidx.recyclerview.widget.RecyclerView
import app.ui.order.click.ContentViewHolder

class AddressTypeBinder(val adapter: PendingOrderAdapter) : (RecyclerView.ViewHolder) -> Unit {

    override fun invoke(viewHolder: RecyclerView.ViewHolder) {
        (viewHolder as? ContentViewHolder)?.changeAddressType(adapter.addressType)
    }

}
