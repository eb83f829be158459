/*
 * Closes the detail dialog once the order has an assigned agent or its status is no longer
 * SUBMITTED, and shows a message explaining why.
 */
package app.order.pending.detail

import net.fenvinex.lastmile.riderplus.R
import net.fenvinex.lastmile.riderplus.domain.model.Order
import net.fenvinex.lastmile.riderplus.domain.model.OrderStatus

class OrderTerminationHandler(
  private val fragment: PendingOrderDetailDialogFragment
) : Function1<Order?, Unit> {
  override fun invoke(order: Order?) {
    when {
      // A null order leaves the dialog open.
      order == null -> return
      order.assignedAgent != null -> {
        // When the logged-in agent is the assignee, the dialog closes without a message.
        if (order.assignedAgent!!.id != fragment.loggedInUser.agentId) {
          fragment.showMessage(
              R.string.pending_order_detail_terminate_order_assigned_to_other
          )
        }
        fragment.dismiss()
      }
      order.status != OrderStatus.SUBMITTED -> {
        fragment.apply {
          showMessage(R.string.pending_order_detail_terminate_access_denied)
          dismiss()
        }
      }
    }
  }
}
