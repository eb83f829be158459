package app.ui.pickupadjustment

import net.fenvinex.lastmile.riderplus.presentation.fragment.order.pickupadjustment.State

/**
 * This reducer replaces only targetMinutes and keeps every other state field.
 */
class PickupTimeStateCopier(
    private val time: Int?
) : Function1<State, State> {

    override fun invoke(state: State): State {
        return state.copy(targetMinutes = time)
    }
}
