/*
 * List adapter for pending orders, diffed with DiffUtil so that a submitted list animates only the
 * orders that moved or changed. It holds the address type and the timer reference time that every
 * bound ContentViewHolder receives. It also remembers its attached RecyclerView, so outside
 * binders can update holders already on screen.
 */
package app.order.pending.dialog

import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.ui.order.click.ContentViewHolder
import java.util.Date
import net.fenvinex.lastmile.riderplus.domain.model.AddressType
import net.fenvinex.lastmile.riderplus.domain.model.Order

/**
 * 미배정 리스트 - 리스트 어댑터
 */
class PendingOrderAdapter(

    mainAddressType: AddressType,

    private val onOrderClicked: (Order) -> Unit

) : ListAdapter<Order, RecyclerView.ViewHolder>(diffCallback) {

    var addressType = mainAddressType

    var lastUpdated = Date()  // 타이머 표시의 기준 시각

    var recyclerView: RecyclerView? = null

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        this.recyclerView = recyclerView
    }

    /**
     * A fresh or recycled holder gets the current addressType and lastUpdated here, so it matches
     * the holders that were updated in place.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as? ContentViewHolder)?.apply {
            bind(getItem(position))
            changeAddressType(this@PendingOrderAdapter.addressType)
            changeLastUpdated(this@PendingOrderAdapter.lastUpdated)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return ContentViewHolder.create(parent, onOrderClicked)
    }

    override fun onDetachedFromRecyclerView(recyclerView: RecyclerView) {
        this.recyclerView = null
    }

    companion object {
        private val diffCallback = object : DiffUtil.ItemCallback<Order>() {
            // The same id means the same row, so an order whose id is unchanged but whose fields
            // changed is rebound in place rather than removed and reinserted.
            override fun areItemsTheSame(oldItem: Order, newItem: Order) = oldItem.id == newItem.id

            override fun areContentsTheSame(oldItem: Order, newItem: Order) = oldItem == newItem
        }
    }

}
