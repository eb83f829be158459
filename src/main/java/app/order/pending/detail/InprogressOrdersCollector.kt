/*
 * Collects in-progress order emissions and pushes each non-null list into view-model state through
 * an InprogressOrdersUpdater reducer.
 */
package app.order.pending.detail

import kotlinx.coroutines.flow.collect

class InprogressOrdersCollector(private val fragment: PendingOrderDetailDialogFragment) {
  suspend fun collect() {
    with(fragment) {
      ordersSubscribeUseCase.observeInprogressOrders().collect {
        (orders) -> orders?.let { viewModel.setStateAction(InprogressOrdersUpdater(it)) }
      }
    }
  }
}
