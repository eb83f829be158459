/*
 * Routes a click on one of the order detail's contact buttons to the view holder's handler for the
 * bound order. The kind, set at construction, chooses between call and SMS.
 */
package unnamed

import android.view.View
import app.order.detail.OrderDetailViewHolder
import net.fenvinex.lastmile.riderplus.domain.model.Order

/**
 * The delivery contact buttons of the order detail: kind 0 calls the customer, kind 1 texts them.
 */
class ContactClickListener(
    @JvmField val kind: Int,
    @JvmField val holder: OrderDetailViewHolder,
    @JvmField val order: Order
) : View.OnClickListener {
    override fun onClick(v: View) {
        when (kind) {
            0 -> holder.onCallListener(order)
            1 -> holder.onSmsListener(order)
            else -> throw NullPointerException()
        }
    }
}
