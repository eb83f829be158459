/*
 * Reducer that copies the checker's order into State, posted by OrderStateChecker after it sees a
 * change.
 */
package app.order.pending.detail

import net.fenvinex.lastmile.riderplus.presentation.fragment.order.pending.detail.State

class OrderStateUpdater(
  private val owner: OrderStateChecker
) : Function1<State, State> {
  override fun invoke(state: State): State =
    state.copy(order = owner.order)
}
