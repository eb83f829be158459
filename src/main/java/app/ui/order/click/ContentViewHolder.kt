/*
 * Holds and binds one order card in a RecyclerView list. create inflates the row, and bind fills
 * the fixed fields and installs three handlers tied to that order: the card click listener,
 * onAddressTypeChanged and onTimeTick. bind does not fill the pickup or delivery names or the
 * progress text. Those appear only when the two listener vars are invoked after bind, so the
 * handlers always draw the order last bound.
 */
package app.ui.order.click

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.AttrRes
import androidx.recyclerview.widget.RecyclerView
import app.util.agentFee
import app.util.displayName
import app.util.displayOrderNumber
import app.util.formatString
import app.util.themeColor
import kotlinx.android.extensions.LayoutContainer
import kotlinx.android.synthetic.main.item_order_list_order.*
import net.fenvinex.lastmile.riderplus.R
import net.fenvinex.lastmile.riderplus.domain.model.AddressType
import net.fenvinex.lastmile.riderplus.domain.model.Order

class ContentViewHolder private constructor(
    override val containerView: View,
    @JvmField val onOrderClicked: (Order) -> Unit
) : RecyclerView.ViewHolder(containerView), LayoutContainer {

    /**
     * Starts as a no-op, so a call before the first bind changes nothing. bind replaces it with a
     * handler for the current order.
     */
    var onTimeTick = NoopDateListener

    var onAddressTypeChanged = NoopAddressTypeListener

    fun bind(order: Order) {
        orderCardView.setOnClickListener(OrderActionClickListener(this, order))
        onAddressTypeChanged = AddressTypeChangeHandler(this, order)
        onTimeTick = ProgressTimeHandler(this, order)
        // Label style per pay method, by its declaration order
        order.billingAmountPayMethod
            ?.let {
                // Ordinal 1 maps to card, 2 to prepaid and 0 to cash. Any other ordinal, or a null
                // pay method, skips setTextAppearance, and the label keeps whatever appearance it
                // already has.
                when (it.ordinal) {
                    1 -> R.style.Widget_VroongApp_TextView_PaymentLabel_Card
                    2 -> R.style.Widget_VroongApp_TextView_PaymentLabel_Prepaid
                    0 -> R.style.Widget_VroongApp_TextView_PaymentLabel_Cash
                    else -> null
                }
            }
            ?.let { androidx.core.widget.TextViewCompat.setTextAppearance(paymentStatusText, it) }
        billingAmountText.text = itemView.context.getString(R.string.money_format_with_unit, order.billingAmount)
        agentFeeText.text = itemView.context.getString(R.string.money_format_with_unit, order.agentFee())
        distanceText.text = formatString(R.string.kilometer_format, order.distOriginToDest)
        orderNumberText.text = order.displayOrderNumber()
        // The purchase marker is shown only when agentPurchasePermit is true.
        agentPurchaseExpose.visibility = if (order.agentPurchasePermit.not()) View.GONE else View.VISIBLE
    }

    companion object {
        /**
         * Inflates with attachToRoot false, because RecyclerView attaches item views itself.
         */
        fun create(parent: ViewGroup, onOrderClicked: (Order) -> Unit) =
            ContentViewHolder(
                LayoutInflater.from(parent.context).inflate(R.layout.item_order_list_order, parent, false),
                onOrderClicked
            )
    }

    /**
     * Fills only the pickup lines. AddressTypeChangeHandler calls it with the selected type before
     * the delivery lines.
     */
    internal fun bindPickUp(order: Order, type: AddressType) {
        pickUpNameText.text = order.pickUpPlace.displayName(itemView.context, type)
        pickUpAddressText.text = order.pickUpPlace.address.rawAddress
    }

    /**
     * As a member extension, it can be called only where a ContentViewHolder is in scope, as
     * inside ProgressTimeHandler's with(holder).
     */
    internal fun RecyclerView.ViewHolder.resolveDimension(@AttrRes dimension: Int) =
        itemView.context.themeColor(dimension)
}
