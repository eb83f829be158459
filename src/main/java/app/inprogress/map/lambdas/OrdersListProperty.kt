/*
 * Keeps the State::orders property reference, so the order list can be read.
 */
package app.inprogress.map.lambdas

import net.fenvinex.lastmile.riderplus.presentation.fragment.order.inprogress.map.State

object OrdersListProperty {
    val reference = State::orders
}
