/*
 * Holds the pending-order detail screen's state and folds three feeds into it: the rider's
 * location, pushed changes of this order, and the rider's in-progress orders. Location and
 * in-progress updates go straight to setState as reducer objects, while an order push first reads
 * the current state through withState. The companion builds the ViewModel from its hosting dialog
 * fragment.
 */
package net.fenvinex.lastmile.riderplus.presentation.fragment.order.pending.detail

import app.mvrx.fragment.AsyncStateHolder
import app.order.pending.detail.InprogressOrdersUpdater
import app.order.pending.detail.LocationUpdater
import app.order.pending.detail.OrderStateChecker
import app.order.pending.detail.PendingOrderDetailDialogFragment
import com.airbnb.mvrx.FragmentViewModelContext
import com.airbnb.mvrx.MvRxViewModelFactory
import com.airbnb.mvrx.ViewModelContext
import com.squareup.inject.assisted.Assisted
import com.squareup.inject.assisted.AssistedInject
import net.fenvinex.lastmile.riderplus.domain.model.CachedInprogressOrders
import net.fenvinex.lastmile.riderplus.domain.model.DetectedLocation
import net.fenvinex.lastmile.riderplus.domain.model.Order

class PendingOrderDetailViewModel @AssistedInject constructor(
    @Assisted initialState: State
) : AsyncStateHolder<State>(initialState) {

    companion object : MvRxViewModelFactory<PendingOrderDetailViewModel, State> {

        /**
         * Returning null makes MvRx build the first state from the fragment's arguments through
         * State's PendingOrderDetailArgs constructor.
         */
        override fun initialState(viewModelContext: ViewModelContext): State? = null

        /**
         * Must be created from a PendingOrderDetailDialogFragment; any other context fails the
         * casts.
         */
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

    /** The rider's location; a null location keeps the last one. */
    fun updateLocation(location: DetectedLocation?) {
        location?.let { setState(LocationUpdater(it)) }
    }

    /** A pushed change of this order; applied only when it differs from the held one. */
    fun updateOrder(order: Order?) = withState(OrderStateChecker(this, order))

    /** The rider's in-progress orders; an emission without a list keeps the last one. */
    fun updateInProgressOrders(cached: CachedInprogressOrders) {
        cached.orders?.let { setState(InprogressOrdersUpdater(it)) }
    }

    /**
     * Lets callers apply any reducer; MvRx debug mode runs reducers twice, so it should be pure.
     */
    fun updateState(reducer: State.() -> State) = setState(reducer)

}
