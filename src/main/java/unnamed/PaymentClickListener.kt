/*
 * Routes a click on one of the order detail's payment buttons to a view holder handler, passing
 * the bound order. The kind given at construction picks the handler.
 */
package unnamed

import android.view.View
import app.order.detail.OrderDetailViewHolder
import net.fenvinex.lastmile.riderplus.domain.model.Order

/**
 * The payment buttons of the order detail: kind 0 takes a payment, kinds 1 (the single history
 * button) and 2 (the one beside the payment or deliver button) open the payment history.
 */
class PaymentClickListener(
    @JvmField val kind: Int,
    @JvmField val holder: OrderDetailViewHolder,
    @JvmField val order: Order
) : View.OnClickListener {
    override fun onClick(v: View) {
        when (kind) {
            0 -> holder.onDetailListener(order)
            // Kinds 1 and 2 share one handler; they differ only in which button they are attached
            // to.
            1, 2 -> holder.onNaviListener(order)
            else -> throw NullPointerException()
        }
    }
}
