/*
 * Given the current State, replaces its order with this action's order through CopyDistanceState
 * when hasChangedSince reports a change.
 */
package app.order.detail

import net.fenvinex.lastmile.riderplus.domain.model.Order
import net.fenvinex.lastmile.riderplus.presentation.fragment.order.common.detail.OrderCommonDetailViewModel
import net.fenvinex.lastmile.riderplus.presentation.fragment.order.common.detail.State
import util.hasChangedSince

class OrderChangedAction(
    private val viewModel: OrderCommonDetailViewModel,
    val order: Order
) : Function1<State, Unit> {

    override fun invoke(state: State) {
        // Without an order in state there is nothing to compare, so the state is left as it is.
        state.order?.let {
            if (it.hasChangedSince(order)) {
                viewModel.setStateAction(CopyDistanceState(this))
            }
        }
    }
}
