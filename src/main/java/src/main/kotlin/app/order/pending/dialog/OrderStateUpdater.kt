/*
 * Merges one pushed order into the pending list: a SUBMITTED order is added or replaced by id, and
 * any other status removes its id. A changed copy of the order map reaches the view model only
 * when something actually changed.
 */
package app.order.pending.dialog

import net.fenvinex.lastmile.riderplus.domain.model.Order
import net.fenvinex.lastmile.riderplus.domain.model.OrderStatus
import net.fenvinex.lastmile.riderplus.presentation.fragment.order.pending.list.PendingOrderListViewModel
import net.fenvinex.lastmile.riderplus.presentation.fragment.order.pending.list.State
import com.airbnb.mvrx.Fail
import util.hasChangedSince

class OrderStateUpdater(
    val viewModel: PendingOrderListViewModel,
    val order: Order
) : (State) -> Unit {

    override fun invoke(state: State) {

        if (state.orders == null) return

        if (state.getOrdersAsync is Fail) return

        // Mutable
        val updatedOrders = HashMap(state.orders.orderMap)

        val isFull = if (order.status == OrderStatus.SUBMITTED) {
            // 미배정에 추가

            val changed = if (updatedOrders[order.id] != null) {

                // 이미 미배정 상태
                val oldOrder = updatedOrders[order.id]!!
                // An order that is already listed counts as changed only if hasChangedSince
                // reports a difference.
                oldOrder.hasChangedSince(order)

            } else {
                // 새로 미배정된 경우
                true
            }

            updatedOrders[order.id] = order

            changed

        } else {
            // A non-SUBMITTED order counts as a change only if it was in the list.
            updatedOrders.remove(order.id) != null
        }

        if (isFull) {
            viewModel.updateState(OrdersMapReducer(updatedOrders))
        }
    }


}
