/*
 * Holds an unbound reference to State::getOrdersError, readable from any State.
 */
package app.inprogress.map.lambdas

import net.fenvinex.lastmile.riderplus.presentation.fragment.order.inprogress.map.State

object OrdersErrorProperty {
    val reference = State::getOrdersError
}
