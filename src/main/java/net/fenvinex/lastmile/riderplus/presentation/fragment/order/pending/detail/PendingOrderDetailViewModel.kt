package net.fenvinex.lastmile.riderplus.presentation.fragment.order.pending.detail

import app.mvrx.fragment.AsyncStateHolder
import app.order.pending.detail.PendingOrderDetailDialogFragment
import com.airbnb.mvrx.FragmentViewModelContext
import com.airbnb.mvrx.MvRxViewModelFactory
import com.airbnb.mvrx.ViewModelContext
import com.squareup.inject.assisted.Assisted
import com.squareup.inject.assisted.AssistedInject

class PendingOrderDetailViewModel @AssistedInject constructor(
    @Assisted initialState: State
) : AsyncStateHolder<State>(initialState) {

    companion object : MvRxViewModelFactory<PendingOrderDetailViewModel, State> {

        /**
         * Returning null makes MvRx build State through its State(args) constructor.
         */
        override fun initialState(viewModelContext: ViewModelContext): State? = null

        @JvmStatic
        override fun create(
            viewModelContext: ViewModelContext,
            state: State
        ): PendingOrderDetailViewModel = (viewModelContext as FragmentViewModelContext).fragment<PendingOrderDetailDialogFragment>()
            .viewModelFactory.run {
                PendingOrderDetailViewModel(
                    state
                )
            }
    }

    @AssistedInject.Factory
    interface Factory

}
