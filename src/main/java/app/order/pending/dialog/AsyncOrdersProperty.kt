/*
 * Exposes State::getOrdersAsync, the field holding the fetch result, as a property reference.
 */
package app.order.pending.dialog

import net.fenvinex.lastmile.riderplus.presentation.fragment.order.pending.list.State

object AsyncOrdersProperty {
    val asyncOrdersProperty = State::getOrdersAsync
}
