/*
 * Exposes State's location property reference as one shared KProperty1 value.
 */
package app.order.detail

import net.fenvinex.lastmile.riderplus.presentation.fragment.order.common.detail.State

internal object LocationProperty {
    val instance = State::location
}
