/*
 * Exposes the State.pickUpAsync property reference as one shared value.
 */
package app.order.detail

import net.fenvinex.lastmile.riderplus.presentation.fragment.order.common.detail.State

object PickUpAsyncProperty {
    val instance = State::pickUpAsync
}
