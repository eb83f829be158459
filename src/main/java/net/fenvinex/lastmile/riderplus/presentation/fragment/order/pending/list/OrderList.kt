package net.fenvinex.lastmile.riderplus.presentation.fragment.order.pending.list

import net.fenvinex.lastmile.riderplus.domain.model.Order
import util.ViewUtils

data class OrderList(
    val map: Map<Long, Order>
) {
    /**
     * Sorted once at construction. sortedWith is stable, so orders with equal times keep the map's
     * value order.
     */
    val sortedOrders: List<Order> = map.values.toList()
        .sortedWith(DateComparator())

    /** The orders by id (what the live-update merge copies). */
    val orderMap: Map<Long, Order>
        get() = map

    // Orders without a date sort as time 0.
    private class DateComparator : Comparator<Order> {
        override fun compare(o1: Order?, o2: Order?): Int = compareValues(
            o1?.let { ViewUtils.getSortDate(it) }?.time ?: 0L,
            o2?.let { ViewUtils.getSortDate(it) }?.time ?: 0L
        )
    }
}
