/*
 * Supplies the data behind the completed-order list. MvRx builds this view model through the
 * companion, which borrows the injected factory from the hosting fragment, so that fragment must
 * be injected before the view model is first used. The fragment starts refreshTimer on resume and
 * stops it on pause. Each tick calls fetchCompletedOrders, which hands the current state to
 * FetchOrdersIfNeeded.
 */
package net.fenvinex.lastmile.riderplus.presentation.fragment.order.completed.list

import com.airbnb.mvrx.FragmentViewModelContext
import com.airbnb.mvrx.MvRxViewModelFactory
import com.airbnb.mvrx.ViewModelContext
import com.squareup.inject.assisted.Assisted
import com.squareup.inject.assisted.AssistedInject

import app.completed.orders.items.FetchOrdersIfNeeded
import app.mvrx.fragment.AsyncStateHolder
import app.order.usecase.GetFinishedOrdersUseCase
import net.fenvinex.lastmile.riderplus.domain.util.ExpTimer

class CompletedOrderListViewModel @AssistedInject constructor(
    @Assisted initialState: State,
    internal val getCompletedOrdersUseCase: GetFinishedOrdersUseCase
) : AsyncStateHolder<State>(initialState) {

    /**
     * 60 * 1_000L is 60,000 ms; the L suffix keeps the product a Long.
     */
    internal val refreshTimer = ExpTimer(60 * 1_000L, { fetchCompletedOrders() })

    @AssistedInject.Factory
    interface Factory {
        fun create(state: State): CompletedOrderListViewModel
    }

    companion object : MvRxViewModelFactory<CompletedOrderListViewModel, State> {
        @JvmStatic
        override fun create(viewModelContext: ViewModelContext, state: State): CompletedOrderListViewModel {
            // Both casts throw ClassCastException if this view model is requested from an activity
            // or from another fragment, because the factory lives only on
            // CompletedOrderListFragment.
            val fragment = (viewModelContext as FragmentViewModelContext).fragment as CompletedOrderListFragment
            return fragment.viewModelFactory.create(state)
        }

        /**
         * Returning null makes MvRx build the state itself, so State starts from its defaults.
         */
        override fun initialState(viewModelContext: ViewModelContext): State? = null
    }

    /**
     * Fetches unless a fetch is already Loading (FetchOrdersIfNeeded).
     */
    internal fun fetchCompletedOrders() = withState(FetchOrdersIfNeeded(this))
}
