/*
 * Submits the sorted orders to the adapter, then marks all pending orders as read.
 */
package app.order.pending.dialog

import net.fenvinex.lastmile.riderplus.presentation.fragment.order.pending.list.OrderList

class OrderListUpdater(
        private val fragment: PendingOrderListFragment
) : (OrderList?) -> Unit {
    override fun invoke(orderList: OrderList?) {
        // A null list becomes an empty one, which clears the adapter.
        val orders = orderList?.sortedOrders.orEmpty()
        fragment.adapter.submitList(orders, null)
        fragment.readAllPendingOrdersUseCase.invoke()
    }
}
