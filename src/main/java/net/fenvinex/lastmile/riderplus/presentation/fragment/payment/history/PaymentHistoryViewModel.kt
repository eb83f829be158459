/*
 * Holds the payment history screen state: the list fetch plus the card-cancel and cash-receipt
 * results, stored as MvRx async values. It is built by assisted injection, and its companion
 * MvRxViewModelFactory takes the fragment's injected factory and args.orderId. The fetch starts in
 * init, and the fragment's status enums are turned into Loading, Success or Fail here.
 */
package net.fenvinex.lastmile.riderplus.presentation.fragment.payment.history

import com.airbnb.mvrx.Fail
import com.airbnb.mvrx.FragmentViewModelContext
import com.airbnb.mvrx.Loading
import com.airbnb.mvrx.MvRxViewModelFactory
import com.airbnb.mvrx.Success
import com.airbnb.mvrx.ViewModelContext
import com.squareup.inject.assisted.Assisted
import com.squareup.inject.assisted.AssistedInject
import app.mvrx.fragment.AsyncStateHolder
import app.order.usecase.OrderPaymentDependencies
import app.payment.history.IssuedCashPaymentStatus
import app.payment.history.PaymentHistoryStateHandler
import app.payment.history.PaymentHistoryStatus

class PaymentHistoryViewModel @AssistedInject constructor(
        @Assisted initialState: State,
        @Assisted val orderId: Long,
        getPaymentHistoriesUseCase: OrderPaymentDependencies
) : AsyncStateHolder<State>(initialState) {

    @AssistedInject.Factory
    interface ViewModelAssistedFactory {
        fun create(initialState: State, orderId: Long): PaymentHistoryViewModel
    }

    companion object : MvRxViewModelFactory<PaymentHistoryViewModel, State> {
        @JvmStatic
        override fun create(viewModelContext: ViewModelContext, state: State): PaymentHistoryViewModel {
            // The cast assumes a fragment-scoped context; an activity-scoped one would throw
            // ClassCastException.
            val fragment = (viewModelContext as FragmentViewModelContext).fragment<PaymentHistoryFragment>()
            return fragment.viewModelFactory.create(state, fragment.args.orderId)
        }
    }

    val paymentHistoriesUseCase = getPaymentHistoriesUseCase

    init {
        // Runs once per view model instance, so recreating the fragment does not start another
        // fetch.
        fetchPaymentHistories()
    }

    fun fetchPaymentHistories() {
        // The handler sets Loading first, then Success or Fail; it skips while a fetch is loading.
        withState(PaymentHistoryStateHandler(this))
    }

    fun setCancelCardPaymentStatus(status: PaymentHistoryStatus) = setState {
        // Any status other than LOADING or SUCCESS, for example CANCELED from
        // onCancelCardPaymentCanceled, becomes Fail with an empty Exception.
        copy(cancelCardPaymentAsync = when (status) {
            PaymentHistoryStatus.LOADING -> Loading()
            PaymentHistoryStatus.SUCCESS -> Success(Unit)
            else -> Fail(Exception())
        })
    }

    fun setIssuedCashPaymentStatus(status: IssuedCashPaymentStatus) = setState {
        // Uses the same mapping for the receipt flow: IssuedCashPaymentStatus.CANCELED also
        // becomes Fail.
        copy(issueCashReceiptAsync = when (status) {
            IssuedCashPaymentStatus.LOADING -> Loading()
            IssuedCashPaymentStatus.SUCCESS -> Success(Unit)
            else -> Fail(Exception())
        })
    }
}
