/*
 * Holds the pending-order list screen's state and polls on a timer: a PollingManager calls
 * scheduleRefresh every minute, which hands the current state to a FetchOrdersTrigger through
 * withState. The submitted-order loader is injected beside the state, taken from the hosting
 * fragment's listener.
 */
package net.fenvinex.lastmile.riderplus.presentation.fragment.order.pending.list

import app.order.usecase.SubmittedOrderLoader
import app.polling.PollingManager
import app.mvrx.fragment.AsyncStateHolder
import app.order.pending.dialog.FetchOrdersTrigger
import app.order.pending.dialog.PendingOrderListFragment
import app.order.pending.dialog.PendingOrderListListener
import com.airbnb.mvrx.FragmentViewModelContext
import com.airbnb.mvrx.MvRxViewModelFactory
import com.airbnb.mvrx.ViewModelContext
import com.squareup.inject.assisted.Assisted
import com.squareup.inject.assisted.AssistedInject
import kotlinx.coroutines.Job

class PendingOrderListViewModel @AssistedInject constructor(
    @Assisted initialState: State,
    internal val getSubmittedOrdersUseCase: SubmittedOrderLoader
) : AsyncStateHolder<State>(initialState) {

    companion object : MvRxViewModelFactory<PendingOrderListViewModel, State> {

        override fun initialState(viewModelContext: ViewModelContext): State? = null

        @JvmStatic
        override fun create(
            viewModelContext: ViewModelContext,
            state: State
        ): PendingOrderListViewModel = ((viewModelContext as FragmentViewModelContext).fragment<PendingOrderListFragment>()
            .viewModelFactory as PendingOrderListListener).run {
                PendingOrderListViewModel(
                    state,
                    this.provider.get()
                )
            }
    }

    @AssistedInject.Factory
    interface Factory

    fun updateState(reducer: State.() -> State) = setState(reducer)

    internal var job: Job? = null

    // Runs scheduleRefresh every 60 seconds.
    internal val timer = PollingManager(
        60000L,
        { scheduleRefresh() }
    )

    private fun scheduleRefresh() {
        // withState runs after any pending setState calls, so the trigger sees the latest state.
        withState(FetchOrdersTrigger(this))
    }

}
