/*
 * Exposes State's pickUpAsync property reference as one shared KProperty1 value.
 */
package app.order.detail

import net.fenvinex.lastmile.riderplus.presentation.fragment.order.common.detail.State

internal object PickUpAsyncProperty2 {
    val instance = State::pickUpAsync
}
