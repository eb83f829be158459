/*
 * Compares the view model's state with a received order. When the state holds no order, or one
 * that ViewUtils.isSameOrder rejects, it queues an OrderCopyState reducer that stores the new
 * order.
 */
package app.ui.completed.detail

import util.ViewUtils
import net.fenvinex.lastmile.riderplus.domain.model.Order
import net.fenvinex.lastmile.riderplus.presentation.fragment.order.completed.detail.CompletedOrderDetailViewModel
import net.fenvinex.lastmile.riderplus.presentation.fragment.order.completed.detail.State

class OrderChangeHandler(
    private val model: CompletedOrderDetailViewModel,
    val order: Order
) : Function1<State, Unit> {

    override fun invoke(state: State) {
        if (state.order == null || !ViewUtils.isSameOrder(state.order, order)) {
            model.setStateAction(OrderCopyState(this))
        }
    }
}
