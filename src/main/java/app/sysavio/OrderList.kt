/*
 * Holds orders keyed by Long and, at construction, builds a list of them sorted by ascending
 * assignedAt.
 */
package app.sysavio

import net.fenvinex.lastmile.riderplus.domain.model.Order

data class OrderList(val map: Map<Long, Order>) {
    val sortedOrders: List<Order> = map.values.toList().sortedWith(OrderAssignedAtComparator())

    private class OrderAssignedAtComparator : Comparator<Order> {
        override fun compare(o1: Order, o2: Order): Int {
            val o1AssignedAt: Long? = o1.assignedAt?.time
            val o2AssignedAt: Long? = o2.assignedAt?.time

            // compareValues ranks null first, so orders without assignedAt come first. Because
            // sortedWith is stable, orders with equal times keep their map order.
            return compareValues(o1AssignedAt, o2AssignedAt)
        }
    }
}
