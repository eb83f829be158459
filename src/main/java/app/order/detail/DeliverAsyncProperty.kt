/*
 * Exposes the State.deliverAsync property reference as one shared value.
 */
package app.order.detail

import net.fenvinex.lastmile.riderplus.presentation.fragment.order.common.detail.State

object DeliverAsyncProperty {
    val instance = State::deliverAsync
}
