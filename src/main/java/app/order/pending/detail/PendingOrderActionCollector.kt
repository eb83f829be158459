/*
 * Watches order action events and notifies the parent when this order is claimed. The cast throws
 * unless the parent fragment implements Callback.
 */
package app.order.pending.detail

import app.channel.OrderActionEvent
import kotlinx.coroutines.flow.collect

class PendingOrderActionCollector(private val fragment: PendingOrderDetailDialogFragment) {
  suspend fun collect() {
    with(fragment) {
      orderActionSubscribeUseCase.channel.flow().collect {
        if (it.orderId == orderId && it.type == OrderActionEvent.OrderActionType.CLAIM) {
          (parentFragment as PendingOrderDetailDialogFragment.Callback).onDetailDismissed()
        }
      }
    }
  }
}
