/*
 * Holds the pickup-time adjustment screen's state, a single optional minute offset, and changes it
 * by handing a PickupTimeStateCopier to setState in setTargetMinutes. MvRx builds the view model
 * through the companion factory, which needs a fragment-scoped context whose fragment is a
 * PickUpAdjustmentDialogFragment.
 */
package net.fenvinex.lastmile.riderplus.presentation.fragment.order.pickupadjustment

import app.mvrx.fragment.AsyncStateHolder
import app.ui.pickupadjustment.PickUpAdjustmentDialogFragment
import app.ui.pickupadjustment.PickupTimeStateCopier
import app.ui.pickupadjustment.PickUpAdjustmentListener
import com.airbnb.mvrx.FragmentViewModelContext
import com.airbnb.mvrx.MvRxViewModelFactory
import com.airbnb.mvrx.ViewModelContext
import com.squareup.inject.assisted.Assisted
import com.squareup.inject.assisted.AssistedInject

class PickUpAdjustmentViewModel @AssistedInject constructor(
    @Assisted initialState: State
) : AsyncStateHolder<State>(initialState) {

    companion object : MvRxViewModelFactory<PickUpAdjustmentViewModel, State> {
        @JvmStatic
        override fun create(viewModelContext: ViewModelContext, state: State): PickUpAdjustmentViewModel {
            // The cast throws ClassCastException unless the view model is requested from a
            // fragment scope rather than an activity scope.
            val fragment = (viewModelContext as FragmentViewModelContext).fragment<PickUpAdjustmentDialogFragment>()
            // Requires the injected factory to be the generated implementation
            val listener = fragment.viewModelFactory as PickUpAdjustmentListener

            // Only the state MvRx supplies is passed in; the view model takes no other
            // dependencies.
            return PickUpAdjustmentViewModel(state)
        }
    }

    /** The pickup offset the rider picked, in minutes; null clears it. */
    fun setTargetMinutes(minutes: Int?) = setState(PickupTimeStateCopier(minutes))

    @AssistedInject.Factory
    interface AssistedFactory
}
