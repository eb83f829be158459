/*
 * Copies State with location replaced by the given DetectedLocation, so a null argument clears the
 * stored location.
 */
package app.ui.inprogress.map

import net.fenvinex.lastmile.riderplus.domain.model.DetectedLocation
import net.fenvinex.lastmile.riderplus.presentation.fragment.order.inprogress.map.State

class LocationUpdate(private val location: DetectedLocation?) : Function1<State, State> {
    override fun invoke(state: State): State {
        return state.copy(location = location)
    }
}
