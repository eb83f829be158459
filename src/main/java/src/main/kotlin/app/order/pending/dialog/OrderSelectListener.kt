/*
 * Hands a clicked order to the parent fragment's OrderClickListener, and drops it when the parent
 * has none.
 */
package app.order.pending.dialog

import net.fenvinex.lastmile.riderplus.domain.model.Order

class OrderSelectListener(
    private val parent: PendingOrderListFragment
) : (Order) -> Unit {

    override fun invoke(order: Order) {
        getListenerOf(parent)?.also {
            it.onOrderSelected(order)
        }

    }

}
