/*
 * Suspends while collecting the in-progress order stream from the fragment's use case, turning
 * each emitted (orders, error) pair into view model state changes until the flow ends.
 */
package app.ui.inprogress.map

import kotlinx.coroutines.flow.collect
import net.fenvinex.lastmile.riderplus.presentation.fragment.order.inprogress.map.InprogressOrderMapFragment

class InprogressOrdersCollector(private val fragment: InprogressOrderMapFragment) {
    suspend operator fun invoke() {
        fragment.ordersSubscribeUseCase.observeInprogressOrders().collect { (orders, error) ->
            orders?.let { list  ->
                // Reads the current state and merges the new order list into it
                com.airbnb.mvrx.withState(fragment.viewModel, OrderListUpdate(fragment.viewModel, list))
            }
            // Runs for every emission, even when orders is null, so an emission with a null error
            // clears the error shown before.
            fragment.viewModel.setStateAction(ErrorUpdate(error))
        }
    }
}
