/*
 * Holds the single completed order the detail screen shows, taken from its navigation arguments.
 */
package net.fenvinex.lastmile.riderplus.presentation.fragment.order.completed.detail

import com.airbnb.mvrx.MvRxState

import net.fenvinex.lastmile.riderplus.domain.model.Order

data class State(
    val order: Order?
) : MvRxState {
    constructor(args: CompletedOrderDetailArgs) : this(order = args.order)
}
