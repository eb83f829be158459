/*
 * State reducer that puts in the given detected location and carries every other State field over
 * through copy.
 */
package app.order.pending.detail

import net.fenvinex.lastmile.riderplus.domain.model.DetectedLocation
import net.fenvinex.lastmile.riderplus.presentation.fragment.order.pending.detail.State

class LocationUpdater(
  private val location: DetectedLocation
) : Function1<State, State> {
  override fun invoke(state: State): State =
    state.copy(location = location)
}
