/*
 * Holds a property reference to State.order, usable for selecting that field.
 */
package app.ui.completed.detail

import net.fenvinex.lastmile.riderplus.presentation.fragment.order.completed.detail.State

object OrderProperty {
    val ORDER_PROPERTY = State::order
}
