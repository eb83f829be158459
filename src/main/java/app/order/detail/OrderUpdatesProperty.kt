/*
 * Exposes State's orderUpdates property reference as one shared KProperty1 value.
 */
package app.order.detail

import net.fenvinex.lastmile.riderplus.presentation.fragment.order.common.detail.State

internal object OrderUpdatesProperty {
    val instance = State::orderUpdates
}
