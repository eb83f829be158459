/*
 * Gives a no-argument entry point that reads the view model's current State with withState and
 * passes it to ClaimOrderHandler.
 */
package app.order.detail

import com.airbnb.mvrx.withState

import net.fenvinex.lastmile.riderplus.presentation.fragment.order.common.detail.OrderCommonDetailViewModel

class ClaimOrderRef(
    private val viewModel: OrderCommonDetailViewModel
) : () -> Unit {
    override fun invoke() {
        withState(viewModel, ClaimOrderHandler(viewModel))
    }
}
