/*
 * Keeps the unbound State::selectedOrderId reference, so the id can be read.
 */
package app.inprogress.map.lambdas

import net.fenvinex.lastmile.riderplus.presentation.fragment.order.inprogress.map.State

object SelectedOrderIdProperty {
    val reference = State::selectedOrderId
}
