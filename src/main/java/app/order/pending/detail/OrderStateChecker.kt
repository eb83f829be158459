/*
 * Writes the carried order into view-model state only when it differs from the order already held,
 * so identical emissions cause no state update.
 */
package app.order.pending.detail

import net.fenvinex.lastmile.riderplus.domain.model.Order
import net.fenvinex.lastmile.riderplus.presentation.fragment.order.pending.detail.PendingOrderDetailViewModel
import net.fenvinex.lastmile.riderplus.presentation.fragment.order.pending.detail.State
import util.ViewUtils

class OrderStateChecker(
  private val viewModel: PendingOrderDetailViewModel,
  val order: Order?
) : Function1<State, Unit> {
  override fun invoke(state: State) {
    // Any null on either side counts as a change, so a null order still replaces a stored one and
    // clears it.
    if (state.order == null || order == null || !ViewUtils.isSameOrder(state.order, order)) {
      viewModel.updateState(OrderStateUpdater(owner = this))
    }
  }
}
