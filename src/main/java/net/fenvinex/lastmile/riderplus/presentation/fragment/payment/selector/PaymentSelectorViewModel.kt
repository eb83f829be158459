package net.fenvinex.lastmile.riderplus.presentation.fragment.payment.selector

import androidx.lifecycle.viewModelScope
import app.mvrx.fragment.AsyncStateHolder
import app.order.usecase.OrderPaymentDependencies
import app.kis.payment2.CashPaymentUseCase
import app.payment.selector.PaymentFragment
import app.payment.selector.PaymentSelectorStatus
import app.client.rider.main.presentation.fragment.payment.selector.PaymentSelectorViewModelAssistedFactory
import com.airbnb.mvrx.Fail
import com.airbnb.mvrx.FragmentViewModelContext
import com.airbnb.mvrx.Loading
import com.airbnb.mvrx.MvRxViewModelFactory
import com.airbnb.mvrx.Success
import com.airbnb.mvrx.ViewModelContext
import com.squareup.inject.assisted.Assisted
import com.squareup.inject.assisted.AssistedInject
import kotlinx.coroutines.launch

class PaymentSelectorViewModel @AssistedInject constructor(
    @Assisted initialState: State,
    @Assisted val orderId: Long,
    private val getPaymentHistoriesUseCase: OrderPaymentDependencies,
    private val requestCashPaymentUseCase: CashPaymentUseCase
) : AsyncStateHolder<State>(initialState) {

    @AssistedInject.Factory
    interface PaymentSelectorViewModelFactory

    /**
     * Returns early while a fetch is loading, so repeated calls do not start a second request; a
     * finished or failed fetch can be fetched again.
     */
    fun fetchPaymentHistoriesIfNeeded() = withState {
        if (it.paymentHistoryInfoAsync is Loading) return@withState
        viewModelScope.launch {
            setState { copy(paymentHistoryInfoAsync = Loading()) }
            try {
                val info = getPaymentHistoriesUseCase(orderId)
                // orderPaymentHistoryInfo keeps the last successful result, separate from the
                // async status.
                setState { copy(orderPaymentHistoryInfo = info, paymentHistoryInfoAsync = Success(info)) }
            } catch (e: Exception) {
                // Only the async field becomes Fail, so info from an earlier success stays in
                // orderPaymentHistoryInfo.
                setState { copy(paymentHistoryInfoAsync = Fail(e)) }
            }
        }
    }

    fun updateCashPaymentStatus(status: PaymentSelectorStatus) {
        setState(CashPaymentStatusUpdater(status))
    }

    companion object : MvRxViewModelFactory<PaymentSelectorViewModel, State> {

        @JvmStatic
        override fun create(viewModelContext: ViewModelContext, state: State): PaymentSelectorViewModel {
            // Works only when hosted by a PaymentFragment whose viewModelFactory is a
            // PaymentSelectorViewModelAssistedFactory; any other host throws ClassCastException.
            val fragment = (viewModelContext as FragmentViewModelContext).fragment as PaymentFragment
            val viewModelFactory = fragment.viewModelFactory
            val args = fragment.args
            val factory = viewModelFactory as PaymentSelectorViewModelAssistedFactory
            return PaymentSelectorViewModel(
                state,
                args.orderId,
                factory.paymentHistoriesUseCaseProvider.get(),
                factory.requestCashPaymentUseCaseProvider.get()
            )
        }
    }
}
