/*
 * Picks the empty-list message from the agent status. It shows that text only when an order list
 * is present and has no orders.
 */
package app.order.pending.dialog

import android.view.View
import android.widget.TextView
import net.fenvinex.lastmile.riderplus.R
import net.fenvinex.lastmile.riderplus.domain.model.AgentStatus
import net.fenvinex.lastmile.riderplus.presentation.fragment.order.pending.list.OrderList

class EmptyViewUpdater(
        private val fragment: PendingOrderListFragment
) : (OrderList?, AgentStatus) -> Unit {
    override fun invoke(orderList: OrderList?, agentStatus: AgentStatus) {
        // requireView throws if the fragment has no view, so call this only while the view exists.
        val emptyView = fragment.requireView().findViewById<TextView>(R.id.emptyView)!!
        with(emptyView) {
            // The text is set even while the view is hidden, so it is already correct when the
            // list later empties.
            setText(
                    when (agentStatus) {
                        AgentStatus.ON_RESTING -> R.string.pending_order_list_not_working_status_rejecting_order
                        AgentStatus.OFF_DUTY -> R.string.pending_order_list_not_working_status_off_duty
                        else -> R.string.pending_order_list_empty_message
                    }
            )
            // The empty view is shown only for a loaded list without orders
            val visibility = when {
                // A null list keeps the view hidden, the same as a list that has orders.
                orderList == null -> View.GONE
                // Example: with status OFF_DUTY and zero sorted orders, the off-duty message is
                // shown. With three orders, the view is hidden whatever the status.
                orderList.sortedOrders.isEmpty() -> View.VISIBLE
                else -> View.GONE
            }
            setVisibility(visibility)
        }
    }
}
