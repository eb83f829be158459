/*
 * Shows in-progress orders as list rows and gives each holder per-order callbacks for time,
 * location and address type. ListAdapter diffs submitted lists with OrderDiffCallback2.
 * onBindViewHolder sets the address text and pin, installs the callbacks, then fires each one once
 * with the shared date, location and mainAddressType. The RecyclerView reference is held only
 * between attach and detach.
 */
package app.inprogress.map.lambdas

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

import app.di.ResourceIds

import java.util.Date

import net.fenvinex.lastmile.riderplus.R
import net.fenvinex.lastmile.riderplus.domain.model.AddressType
import net.fenvinex.lastmile.riderplus.domain.model.DetectedLocation
import net.fenvinex.lastmile.riderplus.domain.model.Order
import net.fenvinex.lastmile.riderplus.domain.model.OrderStatus

class InProgressOrderAdapter(
    var mainAddressType: AddressType,
    val onOrderClicked: (Order) -> Unit
) : ListAdapter<Order, OrderViewHolder>(OrderDiffCallback2()) {
    var recyclerView: RecyclerView? = null
    var location: DetectedLocation? = null
    /**
     * Starts as the construction time and goes to every newly bound row.
     */
    var date: Date = Date()

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        this.recyclerView = recyclerView
    }

    override fun onDetachedFromRecyclerView(recyclerView: RecyclerView) {
        this.recyclerView = null
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): OrderViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_inprogress_order_map_order, parent, false)
        return OrderViewHolder(view, onOrderClicked)
    }

    override fun onBindViewHolder(holder: OrderViewHolder, position: Int) {
        val order = getItem(position)
        holder.containerView.setOnClickListener(OrderClickListener(holder, order))
        val targetAddress = holder.findCachedViewById(ResourceIds.targetAddress) as TextView
        // Picked-up orders show the delivery address, or "-" once its info has expired; every
        // other status shows the pickup address.
        targetAddress.text = if (order.status == OrderStatus.PICKED_UP) {
            if (order.deliveryPlaceInfoExpired) "-" else order.deliveryPlace.address.rawAddress
        } else {
            order.pickUpPlace.address.rawAddress
        }
        val pinIcon = holder.findCachedViewById(ResourceIds.pinIcon) as ImageView
        // Statuses with ordinal 3 or 6 show the customer pin, all others the store pin
        pinIcon.setImageResource(
            when (order.status.ordinal) {
                3, 6 -> R.drawable.as_pin_customer
                else -> R.drawable.as_pin_store
            }
        )
        // All three callbacks are replaced on each bind, so a recycled holder keeps none of the
        // previous order's updaters.
        holder.onTimeChanged = RemainTimeUpdater(holder, order)
        holder.onAddressTypeChanged = DeliveryAddressBinder(holder, order)
        holder.onLocationChanged = DistanceTextUpdater(holder, order)
        // Fired once here so a freshly bound row matches the current shared state straight away.
        holder.onTimeChanged.invoke(date)
        holder.onLocationChanged.invoke(location)
        holder.onAddressTypeChanged.invoke(mainAddressType)
    }
}
