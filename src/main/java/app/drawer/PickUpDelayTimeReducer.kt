/*
 * Reducer that sets the handler's pick-up delay time on operationInfo, copied from the state
 * captured at construction rather than from the argument passed in.
 */
package app.drawer

import net.fenvinex.lastmile.riderplus.presentation.fragment.drawer.State

class PickUpDelayTimeReducer(
    private val handler: PickUpDelayTimeStateHandler,
    private val state: State
) : (State) -> State {
    override fun invoke(state: State): State =
        state.copy(
            operationInfo = this.state.operationInfo?.copy(
                pickUpDelayTime = handler.pickUpDelayTime
            )
        )
}
