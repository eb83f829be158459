/*
 * Exposes State's adjustAsync property reference as one shared KProperty1 value.
 */
package app.order.detail

import net.fenvinex.lastmile.riderplus.presentation.fragment.order.common.detail.State

internal object AdjustAsyncProperty {
    val instance = State::adjustAsync
}
