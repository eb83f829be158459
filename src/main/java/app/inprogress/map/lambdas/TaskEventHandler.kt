/*
 * Handles order action events for one task: a pick-up, give-up or deliver on that task collapses
 * an expanded bottom sheet.
 */
package app.inprogress.map.lambdas

import app.channel.OrderActionEvent
import com.google.android.material.bottomsheet.BottomSheetBehavior
import net.fenvinex.lastmile.riderplus.domain.model.Order

class TaskEventHandler(val controller: ResultCallback,
                       val taskId: Long?,
                       val orders: List<Order>?) : (OrderActionEvent) -> Unit {
    override fun invoke(event: OrderActionEvent) {
        // A null taskId matches no event, so nothing happens until a task is known.
        if (taskId != null && taskId == event.orderId) {
            when (event.type) {
                OrderActionEvent.OrderActionType.PICK_UP,
                OrderActionEvent.OrderActionType.GIVE_UP,
                OrderActionEvent.OrderActionType.DELIVER -> {
                    // Collapses only when the sheet is expanded and orders were known; other
                    // states and event types leave the sheet as it is.
                    if (controller.controller.behavior.state ==
                        BottomSheetBehavior.STATE_EXPANDED
                        && orders != null) {
                        controller.controller.behavior
                            .state = BottomSheetBehavior.STATE_COLLAPSED
                    }
                }
                else -> {}
            }
        }
    }
}
