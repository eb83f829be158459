/*
 * Holds the in-progress map's state: fields from the logged-in user, the main address type from
 * app config, the set of order ids already read, and the current selection. The companion factory
 * puts mainAddressType into the initial state before the assisted factory builds the view model.
 * init then copies the agent status and the auto-assigning flag from the logged-in user. Outside
 * callers select an order through markOrderRead.
 */
package net.fenvinex.lastmile.riderplus.presentation.fragment.order.inprogress.map

import app.mvrx.fragment.AsyncStateHolder
import app.auth.session.RequiredLoggedInUser
import com.airbnb.mvrx.FragmentViewModelContext
import com.airbnb.mvrx.MvRxViewModelFactory
import com.airbnb.mvrx.ViewModelContext
import com.squareup.inject.assisted.Assisted
import com.squareup.inject.assisted.AssistedInject
import app.ui.inprogress.map.FetchedIdsUpdate
import app.ui.inprogress.map.FetchedOrdersUpdate
import app.ui.inprogress.map.OrderSelection

class InprogressOrderMapViewModel @AssistedInject constructor(
    @Assisted initialState: State,
    requireLoggedInUserUseCase: RequiredLoggedInUser
) : AsyncStateHolder<State>(initialState) {
    @AssistedInject.Factory
    interface Factory {
        fun get(initialState: State): InprogressOrderMapViewModel
    }

    init {
        setState(LoggedInUserStateUpdater(requireLoggedInUserUseCase))
    }


    /**
     * For example, with readOrderIds {5}, id 7 gives a FetchedIdsUpdate with {5, 7}, while id 5 or
     * null gives only a FetchedOrdersUpdate with the selection.
     */
    fun markOrderRead(orderId: Long?) =
        withState { state ->
            if (orderId != null && !state.readOrderIds.contains(orderId)) {
                // A new set is built, so the set held by the current state is left unchanged.
                val readOrderIds = state.readOrderIds.toMutableSet().apply {
                    add(orderId)
                }
                setState(FetchedIdsUpdate(OrderSelection(orderId), readOrderIds))
            } else {
                setState(FetchedOrdersUpdate(OrderSelection(orderId)))
            }
        }


    companion object : MvRxViewModelFactory<InprogressOrderMapViewModel, State> {
        @JvmStatic
        override fun create(viewModelContext: ViewModelContext, state: State): InprogressOrderMapViewModel {
            val fragment: InprogressOrderMapFragment = (viewModelContext as FragmentViewModelContext)
                .fragment()
            val factory = fragment.viewModelFactory
            val appConfig = fragment.appConfig
            return factory.get(state.copy(mainAddressType = appConfig.mainAddressType))
        }
    }

    private class LoggedInUserStateUpdater(private val requiredLoggedInUser: RequiredLoggedInUser) : (State) -> State {
        override fun invoke(state: State): State {
            val user = requiredLoggedInUser.requireLoggedInUser()
            return state.copy(
                agentStatus = user.agentStatus,
                autoAssigningEnabled = user.autoAssigningEnabled
            )
        }
    }
}
