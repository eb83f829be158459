/*
 * Given the current State, posts OrderUpdateFilter actions to the view model, and does nothing
 * when the state has no order.
 */
package app.order.detail

import net.fenvinex.lastmile.riderplus.presentation.fragment.order.common.detail.OrderCommonDetailViewModel
import net.fenvinex.lastmile.riderplus.presentation.fragment.order.common.detail.State
import unnamed.OrderUpdateFilter
import java.util.Date

class LastConfirmUpdateAction(
    private val viewModel: OrderCommonDetailViewModel,
    private val threshold: Date,
    val timestamp: Long
) : Function1<State, Unit> {

    override fun invoke(state: State) {
        state.order?.let { order ->
            if (order.lastConfirmRequiredUpdateTime != null &&
                !order.lastConfirmRequiredUpdateTime!!.after(threshold)
            ) {
                viewModel.setStateAction(OrderUpdateFilter(0, state))
            }
            // This filter is posted for every non-null order, after the conditional one when both
            // apply.
            viewModel.setStateAction(OrderUpdateFilter(1, this))
        }
    }
}
