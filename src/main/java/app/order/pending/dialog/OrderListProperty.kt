/*
 * Exposes State::orders as a reusable property reference.
 */
package app.order.pending.dialog

import net.fenvinex.lastmile.riderplus.presentation.fragment.order.pending.list.State

object OrderListProperty {
    val orderListProperty = State::orders
}
