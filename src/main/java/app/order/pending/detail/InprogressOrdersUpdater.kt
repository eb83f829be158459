/*
 * State reducer that replaces only the in-progress order list and carries every other State field
 * over through copy.
 */
package app.order.pending.detail

import net.fenvinex.lastmile.riderplus.domain.model.Order
import net.fenvinex.lastmile.riderplus.presentation.fragment.order.pending.detail.State

class InprogressOrdersUpdater(
  private val orders: List<Order>
) : Function1<State, State> {
  override fun invoke(state: State): State =
    state.copy(inprogressOrders = orders)
}
