/*
 * Holds the payment selector screen's state: the last history info, plus Async trackers for the
 * history fetch, the cash request and the card request.
 */
package net.fenvinex.lastmile.riderplus.presentation.fragment.payment.selector

import app.kis.payment2.CashPaymentUseCase
import com.airbnb.mvrx.Async
import com.airbnb.mvrx.MvRxState
import com.airbnb.mvrx.Uninitialized
import net.fenvinex.lastmile.riderplus.domain.model.OrderPaymentHistoryInfo

/**
 * Every field has a default, so State can be built with no arguments.
 */
data class State(
    val orderPaymentHistoryInfo: OrderPaymentHistoryInfo? = null,
    val paymentHistoryInfoAsync: Async<OrderPaymentHistoryInfo> = Uninitialized,
    val requestCashPaymentAsync: Async<CashPaymentUseCase.CashPaymentResult> = Uninitialized,
    val requestCardPaymentAsync: Async<Unit> = Uninitialized
) : MvRxState
