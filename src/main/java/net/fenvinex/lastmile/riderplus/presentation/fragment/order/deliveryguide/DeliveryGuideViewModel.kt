/*
 * Loads the delivery guide text for one order and keeps it in MvRx state. The companion factory
 * builds the view model through the assisted factory, taking both the factory and the order id
 * from the hosting dialog fragment. On creation it starts a load unless the state already holds a
 * success. Each load writes the async result and keeps the last good guide text.
 */
package net.fenvinex.lastmile.riderplus.presentation.fragment.order.deliveryguide

import app.mvrx.fragment.AsyncStateHolder
import app.order.usecase.GetOrderGuideUseCase
import app.ui.deliveryguide.DeliveryGuideDialogFragment
import androidx.lifecycle.viewModelScope
import com.airbnb.mvrx.FragmentViewModelContext
import kotlinx.coroutines.launch
import com.airbnb.mvrx.MvRxViewModelFactory
import com.airbnb.mvrx.Success
import com.airbnb.mvrx.ViewModelContext
import com.squareup.inject.assisted.Assisted
import com.squareup.inject.assisted.AssistedInject

class DeliveryGuideViewModel @AssistedInject constructor(
    @Assisted initialState: State,
    @Assisted val orderId: Long,
    val getDeliveryGuideUseCase: GetOrderGuideUseCase
) : AsyncStateHolder<State>(initialState) {
    init {
        // The fetch is skipped when the state already holds a successful result, so the guide is
        // not requested again.
        withState { state ->
            if (state.getDeliveryGuideAsync !is Success) loadHideLoadingData()
        }
    }

    /** Fetches the guide again (the snackbar's retry); a success fills overloadAndDeliveryGuides. */
    fun loadHideLoadingData() {
        viewModelScope.launch {
            executeWithArg(getDeliveryGuideUseCase::invoke, orderId) {
                // Loading and failure results keep the previous guide text, so a failed retry does
                // not clear a guide that is already shown.
                copy(
                    overloadAndDeliveryGuides = if (it is Success) it() else overloadAndDeliveryGuides,
                    getDeliveryGuideAsync = it
                )
            }
        }
    }

    @AssistedInject.Factory
    interface Factory {
        fun get(initialState: State, orderId: Long): DeliveryGuideViewModel
    }

    companion object : MvRxViewModelFactory<DeliveryGuideViewModel, State> {
        @JvmStatic
        override fun create(viewModelContext: ViewModelContext, state: State): DeliveryGuideViewModel {
            val fragment: DeliveryGuideDialogFragment = (viewModelContext as FragmentViewModelContext)
                .fragment()
            val factory = fragment.viewModelFactory
            val orderId = fragment.args.orderId
            return factory.get(state, orderId)
        }
    }
}
