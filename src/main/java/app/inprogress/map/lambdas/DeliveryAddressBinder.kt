/*
 * Sets an order row's target-name text for a given address type and picks its color. A picked-up
 * order names the delivery place, or an expired-info message once that info has expired. Any other
 * status names the pick-up place.
 */
package app.inprogress.map.lambdas

import android.widget.TextView
import app.di.ResourceIds
import net.fenvinex.lastmile.riderplus.R
import net.fenvinex.lastmile.riderplus.domain.model.AddressType
import net.fenvinex.lastmile.riderplus.domain.model.Order
import net.fenvinex.lastmile.riderplus.domain.model.OrderStatus
import util.android.setTextColorRes
import util.getFormatName
import util.ViewUtils

class DeliveryAddressBinder(
    private val viewHolder: OrderViewHolder,
    private val order: Order
) : (AddressType) -> Unit {
    override fun invoke(addressType: AddressType) {
        (viewHolder.findCachedViewById(ResourceIds.targetName) as TextView).text = when (order.status) {
            OrderStatus.PICKED_UP -> if (order.deliveryPlaceInfoExpired) {
                ViewUtils.getString(viewHolder, R.string.pending_order_list_privacy_info_expired)
            } else {
                order.deliveryPlace.getFormatName(addressType).orEmpty()
            }
            else -> order.pickUpPlace.getFormatName(addressType).orEmpty()
        }

        // Highlight applies only to a picked-up order whose address needs confirming and whose
        // delivery info has not expired. Every other case uses the normal surface text color.
        val requireHighlight = order.addressConfirmRequired
                && !order.deliveryPlaceInfoExpired
                && order.status == OrderStatus.PICKED_UP

        (viewHolder.findCachedViewById(ResourceIds.targetName) as TextView).setTextColorRes(
            if (requireHighlight) R.color.text_highlight else R.color.text_on_surface
        )
    }
}
