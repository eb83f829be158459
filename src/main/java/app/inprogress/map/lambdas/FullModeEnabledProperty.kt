/*
 * Holds an unbound reference to State's fullModeEnabled, readable from any State.
 */
package app.inprogress.map.lambdas

import net.fenvinex.lastmile.riderplus.presentation.fragment.order.inprogress.map.State

object FullModeEnabledProperty {
    val reference = State::fullModeEnabled
}
