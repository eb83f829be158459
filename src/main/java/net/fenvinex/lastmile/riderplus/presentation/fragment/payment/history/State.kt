/*
 * Keeps the payment history screen's MvRx state: the loaded history info, and the async status of
 * loading it, cancelling a card payment and issuing a cash receipt.
 */
package net.fenvinex.lastmile.riderplus.presentation.fragment.payment.history

import com.airbnb.mvrx.Async
import com.airbnb.mvrx.MvRxState
import com.airbnb.mvrx.Uninitialized
import net.fenvinex.lastmile.riderplus.domain.model.OrderPaymentHistoryInfo

data class State(
    val orderPaymentHistoryInfo: OrderPaymentHistoryInfo? = null,
    val paymentHistoriesAsync: Async<OrderPaymentHistoryInfo> = Uninitialized,
    val cancelCardPaymentAsync: Async<Unit> = Uninitialized,
    val issueCashReceiptAsync: Async<Unit> = Uninitialized
) : MvRxState
