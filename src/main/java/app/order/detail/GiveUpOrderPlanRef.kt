/*
 * Wraps the give-up handler as a no-argument action: it reads the view model's current state and
 * passes it to a new CancelGiveUpHandler.
 */
package app.order.detail

import com.airbnb.mvrx.withState

import net.fenvinex.lastmile.riderplus.presentation.fragment.order.common.detail.OrderCommonDetailViewModel

class GiveUpOrderPlanRef(
    private val viewModel: OrderCommonDetailViewModel
) : () -> Unit {

    override fun invoke() {
        withState(viewModel, CancelGiveUpHandler(viewModel))
    }
}
