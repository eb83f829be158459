/*
 * Wraps the fragment's onOrderClicked in a function object, so it can be passed wherever an
 * (Order) -> Unit is expected.
 */
package app.completed.orders.items

import net.fenvinex.lastmile.riderplus.domain.model.Order
import net.fenvinex.lastmile.riderplus.presentation.fragment.order.completed.list.CompletedOrderListFragment

internal class OrderClickReference(private val fragment: CompletedOrderListFragment) : (Order) -> Unit {
    override fun invoke(order: Order) {
        fragment.onOrderClicked(order)
    }
}
