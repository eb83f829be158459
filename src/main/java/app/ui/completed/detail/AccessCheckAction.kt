/*
 * Checks an order for the completed-order detail screen. Unless the logged-in agent is the order's
 * assigned agent and the order is finished, it shows an access-denied toast and navigates up.
 */
package app.ui.completed.detail

import util.ViewUtils
import app.util.isFinished
import net.fenvinex.lastmile.riderplus.R
import net.fenvinex.lastmile.riderplus.domain.model.Order
import net.fenvinex.lastmile.riderplus.presentation.fragment.order.completed.detail.CompletedOrderDetailFragment

class AccessCheckAction(private val fragment: CompletedOrderDetailFragment) : Function1<Order?, Unit> {

    override fun invoke(order: Order?) {
        // A null order is ignored, so the screen stays open until an order arrives.
        if (order != null) {
            if (order.assignedAgent != null) {
                if (order.assignedAgent.id != fragment.loggedInUser.agentId || !order.isFinished()) {
                    ViewUtils.showToast(fragment, R.string.completed_order_detail_terminate_access_denied)
                    androidx.navigation.fragment.NavHostFragment.findNavController(fragment).navigateUp()
                }
            } else {
                // An order with no assigned agent is denied as well.
                ViewUtils.showToast(fragment, R.string.completed_order_detail_terminate_access_denied)
                androidx.navigation.fragment.NavHostFragment.findNavController(fragment).navigateUp()
            }

        }
    }
}
