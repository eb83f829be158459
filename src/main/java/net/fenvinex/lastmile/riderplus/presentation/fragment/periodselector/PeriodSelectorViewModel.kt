/*
 * Builds the period selector's view model through the hosting dialog's injected assisted factory.
 * The view model adds no behaviour beyond its AsyncStateHolder base. The companion object is the
 * MvRx factory hook: given the initial state, it finds the dialog and delegates to its factory.
 */
package net.fenvinex.lastmile.riderplus.presentation.fragment.periodselector

import app.mvrx.fragment.AsyncStateHolder
import app.periodselector.PeriodSelectorDialog
import com.airbnb.mvrx.FragmentViewModelContext
import com.airbnb.mvrx.MvRxViewModelFactory
import com.airbnb.mvrx.ViewModelContext
import com.squareup.inject.assisted.Assisted
import com.squareup.inject.assisted.AssistedInject

class PeriodSelectorViewModel @AssistedInject constructor(
    @Assisted initialState: State
) : AsyncStateHolder<State>(initialState) {

    /**
     * Assisted injection generates the implementation of this interface, which the dialog exposes
     * as viewModelFactory.
     */
    @AssistedInject.Factory
    interface Factory {
        fun create(initialState: State): PeriodSelectorViewModel
    }

    companion object : MvRxViewModelFactory<PeriodSelectorViewModel, State> {

        @JvmStatic
        override fun create(viewModelContext: ViewModelContext, state: State): PeriodSelectorViewModel {
            // Throws ClassCastException unless the view model is fragment-scoped and the host is a
            // PeriodSelectorDialog.
            val fragment = (viewModelContext as FragmentViewModelContext).fragment<PeriodSelectorDialog>()
            // The injected factory must be set, although the view model needs nothing from it
            return fragment.viewModelFactory.create(state)
        }
    }
}
