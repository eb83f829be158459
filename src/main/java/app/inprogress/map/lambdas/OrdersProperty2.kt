/*
 * Holds another unbound State::orders reference for reading from a State.
 */
package app.inprogress.map.lambdas

import net.fenvinex.lastmile.riderplus.presentation.fragment.order.inprogress.map.State

object OrdersProperty2 {
    val reference = State::orders
}
