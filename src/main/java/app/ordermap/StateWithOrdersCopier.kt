/*
 * Returns a State copy that holds the captured orders list in place of the old one.
 */
package app.ordermap

import net.fenvinex.lastmile.riderplus.presentation.fragment.order.common.map.State

internal class StateWithOrdersCopier(
    private val orders: List<MapOrder>
) : (State) -> State {

    override fun invoke(state: State) = state.copy(
        orders = orders
    )
}
