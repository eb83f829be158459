/*
 * Reducer returning a State copy whose order is the owning OrderChangedAction's order, with other
 * fields unchanged.
 */
package app.order.detail

import net.fenvinex.lastmile.riderplus.presentation.fragment.order.common.detail.State

class CopyDistanceState(private val owner: OrderChangedAction) : (State) -> State {
    override fun invoke(it: State): State {
        return it.copy(order = owner.order)
    }
}
