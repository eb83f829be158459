/*
 * Forwards order updates to the fragment's controller, substituting an empty list for null.
 */
package app.order.detail

import net.fenvinex.lastmile.riderplus.domain.model.OrderUpdate

class OrderListCallback(private val viewModel: OrderCommonDetailFragment) :
    Function1<List<OrderUpdate>?, Unit> {

    override fun invoke(orders: List<OrderUpdate>?) {
        viewModel.controller.showUpdates(orders ?: emptyList())
    }
}
