/*
 * Holds the unbound State::selectedOrder reference for reading from a State.
 */
package app.inprogress.map.lambdas

import net.fenvinex.lastmile.riderplus.presentation.fragment.order.inprogress.map.State

object SelectedOrderProperty {
    val reference = State::selectedOrder
}
