/*
 * On each result, replaces the sheet controller's state change callback with a TaskEventHandler
 * bound to this task id and order list.
 */
package app.inprogress.map.lambdas

import net.fenvinex.lastmile.riderplus.domain.model.Order
import net.fenvinex.lastmile.riderplus.presentation.fragment.order.inprogress.map.InprogressOrderMapViewModel

class ResultCallback(val controller: BottomSheetController,
                     model: InprogressOrderMapViewModel)
    : (Long?, List<Order>?) -> Unit {
    override fun invoke(taskId: Long?, orders: List<Order>?) {
        controller.stateChangeCallback = TaskEventHandler(
            this,
            taskId,
            orders
        )
    }
}
