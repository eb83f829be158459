/*
 * Exposes State's deliverAsync property reference as one shared KProperty1 value.
 */
package app.order.detail

import net.fenvinex.lastmile.riderplus.presentation.fragment.order.common.detail.State

internal object DeliverAsyncProperty2 {
    val instance = State::deliverAsync
}
