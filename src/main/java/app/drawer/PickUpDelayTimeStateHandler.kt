/*
 * A callback on drawer state that holds one pick-up delay time and asks the view model to apply a
 * PickUpDelayTimeReducer built from the given state.
 */
package app.drawer

import net.fenvinex.lastmile.riderplus.domain.model.PickUpDelayTime
import net.fenvinex.lastmile.riderplus.presentation.fragment.drawer.DrawerViewModel
import net.fenvinex.lastmile.riderplus.presentation.fragment.drawer.State

class PickUpDelayTimeStateHandler(
    private val viewModel: DrawerViewModel,
    val pickUpDelayTime: PickUpDelayTime
) : (State) -> Unit {
    override fun invoke(state: State) {
        // With null operationInfo nothing is applied, since the reducer's copy would stay null.
        if (state.operationInfo != null) {
            viewModel.updateState(
                PickUpDelayTimeReducer(this, state)
            )
        }
    }
}
