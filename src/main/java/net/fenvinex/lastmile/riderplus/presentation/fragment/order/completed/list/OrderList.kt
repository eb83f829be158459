/*
 * Wraps orders keyed by a Long id and exposes them as a list that is sorted once, when the object
 * is built.
 */
package net.fenvinex.lastmile.riderplus.presentation.fragment.order.completed.list

import net.fenvinex.lastmile.riderplus.domain.model.Order
import net.fenvinex.lastmile.riderplus.domain.model.OrderStatus

data class OrderList(
    val map: Map<Long, Order>
) {
    // Latest canceled or delivered time first
    val sortedOrders = map.values.toList()
        .sortedWith(compareByDescending {
            if (it.status == OrderStatus.CANCELED) {
                // A missing time counts as 0L, so those orders go last. For example, times 300,
                // null and 500 sort as 500, 300, null.
                it.canceledAt?.time ?: 0L
            } else {
                it.deliveredAt?.time ?: 0L
            }
        })
}
