/*
 * Supplies the sort order for order updates.
 */
package app.order.usecase

import net.fenvinex.lastmile.riderplus.domain.model.OrderUpdate

/**
 * Newest first: by update time, then by id. The detail confirms the first update of the sorted
 * list, which must be the latest one.
 */
class OrderUpdateComparator : Comparator<OrderUpdate> {
    /**
     * The arguments are swapped (b before a), so ascending order becomes descending; equal times
     * fall back to the larger id first.
     */
    override fun compare(a: OrderUpdate, b: OrderUpdate): Int =
        compareValuesBy(b, a, { it.updatedAt }, { it.id })
}
