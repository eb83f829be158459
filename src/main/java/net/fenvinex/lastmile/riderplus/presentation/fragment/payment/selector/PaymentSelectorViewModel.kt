package net.fenvinex.lastmile.riderplus.presentation.fragment.payment.selector

import androidx.lifecycle.viewModelScope
import app.mvrx.fragment.AsyncStateHolder
import app.order.usecase.OrderPaymentDependencies
import app.kis.payment2.CashPaymentUseCase
import app.payment.selector.PaymentFragment
import app.payment.selector.PaymentSelectorStatus
import app.payment.selector.RequestBillingCoroutine
import com.airbnb.mvrx.FragmentViewModelContext
import com.airbnb.mvrx.Loading
import com.airbnb.mvrx.MvRxViewModelFactory
import com.airbnb.mvrx.ViewModelContext
import com.squareup.inject.assisted.Assisted
import com.squareup.inject.assisted.AssistedInject
import kotlinx.coroutines.launch

class PaymentSelectorViewModel @AssistedInject constructor(
    @Assisted initialState: State,
    @Assisted val orderId: Long,
    val paymentHistoriesUseCase: OrderPaymentDependencies,
    val requestCashPaymentUseCase: CashPaymentUseCase
) : AsyncStateHolder<State>(initialState) {

    @AssistedInject.Factory
    interface Factory {
        fun create(initialState: State, orderId: Long): PaymentSelectorViewModel
    }

    /**
     * Returns early while a fetch is loading, so repeated calls do not start a second request; a
     * finished or failed fetch can be fetched again. BillingStateReducer keeps the last
     * successful info in orderPaymentHistoryInfo.
     */
    fun fetchPaymentHistoriesIfNeeded() = withState {
        if (it.paymentHistoryInfoAsync is Loading) return@withState
        viewModelScope.launch { RequestBillingCoroutine(this@PaymentSelectorViewModel) }
    }

    // The card payment's progress, reported by the KIS module.
    fun updateCashPaymentStatus(status: PaymentSelectorStatus) {
        setState(CashPaymentStatusUpdater(status))
    }

    companion object : MvRxViewModelFactory<PaymentSelectorViewModel, State> {

        @JvmStatic
        override fun create(viewModelContext: ViewModelContext, state: State): PaymentSelectorViewModel {
            // Works only when hosted by a PaymentFragment.
            val fragment = (viewModelContext as FragmentViewModelContext).fragment<PaymentFragment>()
            return fragment.viewModelFactory.create(state, fragment.args.orderId)
        }
    }
}
