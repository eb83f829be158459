/*
 * Renders date headers, timestamp headers and orders, and diffs list updates by item key. Each
 * ListItem subtype maps to one view type and one holder class. On bind, each order row receives
 * its order, the shared standard time and the main address type. Between binds, mainAddressType's
 * setter pushes to visible rows itself, while standardTime is pushed by outside callers. Both
 * pushes reach rows only through the RecyclerView held between attach and detach.
 */
package app.completed.orders.items

import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.ui.order.click.ContentViewHolder
import java.util.Date
import util.ViewUtils
import net.fenvinex.lastmile.riderplus.domain.model.AddressType
import net.fenvinex.lastmile.riderplus.domain.model.Order

class OrderListAdapter(mainAddressType: AddressType, val onOrderClicked: (Order) -> Unit) :
    ListAdapter<ListItem, RecyclerView.ViewHolder>(diffCallback) {

    /**
     * A new value is pushed to the visible order rows at once (AddressTypeBinder); rows bound
     * later read it in onBindViewHolder.
     */
    var mainAddressType: AddressType = mainAddressType
        set(value) {
            field = value
            recyclerView?.let { ViewUtils.forEachViewHolder(it, AddressTypeBinder(this)) }
        }

    /**
     * Null while the adapter is detached, which turns every push into a no-op. Only the attach and
     * detach callbacks set it.
     */
    var recyclerView: RecyclerView? = null
        private set

    /**
     * Read by each order row on bind. Assigning it does not refresh the visible rows.
     */
    var standardTime: Date = Date()

    // View types: 0 = date header, 1 = timestamp header, 2 = order content
    override fun getItemViewType(position: Int): Int {
        // This when has no else, so it compiles only because ListItem is sealed over these three
        // types. A new subtype needs a view type here and a holder below.
        return when (currentList[position]) {
            is DateHeaderItem -> 0
            is TimestampHeaderItem -> 1
            is OrderItem -> 2
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Each cast holds because onCreateViewHolder picked the holder class from this position's
        // item type. A mismatch would throw ClassCastException.
        when (holder) {
            is OrderItemViewHolder -> holder.bindDate((currentList[position] as DateHeaderItem).title)
            is OrderItemHolder -> holder.setTitle((currentList[position] as TimestampHeaderItem).title)
            is ContentViewHolder -> {
                holder.bind((currentList[position] as OrderItem).order)
                // Applies the shared time and address type after bind, so a recycled row shows
                // current values rather than those from an earlier push.
                holder.onTimeTick(standardTime)
                holder.onAddressTypeChanged(mainAddressType)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Only 0 to 2 are valid because getItemViewType never returns anything else. Any other
        // value throws.
        return when (viewType) {
            0 -> OrderItemViewHolder.create(parent)
            1 -> OrderItemHolder.create(parent)
            2 -> ContentViewHolder.create(parent, onOrderClicked)
            else -> throw IllegalArgumentException("Invalid view type : $viewType")
        }
    }

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        this.recyclerView = recyclerView
    }

    override fun onDetachedFromRecyclerView(recyclerView: RecyclerView) {
        this.recyclerView = null
    }

    companion object {
        private val diffCallback = object : DiffUtil.ItemCallback<ListItem>() {
            // Row identity comes from key(), so an order whose contents change keeps its row and
            // is rebound, not removed and re-inserted.
            override fun areItemsTheSame(oldItem: ListItem, newItem: ListItem) = oldItem.key() == newItem.key()
            override fun areContentsTheSame(oldItem: ListItem, newItem: ListItem) = oldItem == newItem
        }
    }
}
