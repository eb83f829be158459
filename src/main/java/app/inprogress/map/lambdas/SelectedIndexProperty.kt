/*
 * Holds an unbound State::selectedIndex reference, readable from any State instance.
 */
package app.inprogress.map.lambdas

import net.fenvinex.lastmile.riderplus.presentation.fragment.order.inprogress.map.State

object SelectedIndexProperty {
    val reference = State::selectedIndex
}
