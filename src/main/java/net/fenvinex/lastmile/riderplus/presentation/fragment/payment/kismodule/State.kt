/*
 * Holds the MvRx screen state for a KIS payment flow: the incoming request info, the built
 * KisRequest, and one Async per stage. The stages are creating a card payment, cancellation or
 * cash receipt request, receiving the KisResponse, and finishing each transaction type.
 */
package net.fenvinex.lastmile.riderplus.presentation.fragment.payment.kismodule

import com.airbnb.mvrx.Async
import com.airbnb.mvrx.MvRxState
import com.airbnb.mvrx.Uninitialized

import app.kis.request.CardPaymentSubmitter

import net.fenvinex.lastmile.riderplus.domain.model.kis.CancelCardPaymentRequest
import net.fenvinex.lastmile.riderplus.domain.model.kis.CardPaymentRequest
import net.fenvinex.lastmile.riderplus.domain.model.kis.IssuanceCashReceiptRequest
import net.fenvinex.lastmile.riderplus.domain.model.kis.KisRequest
import net.fenvinex.lastmile.riderplus.domain.model.kis.KisResponse

/**
 * Every property defaults to null or Uninitialized, so State() with no arguments is a valid
 * starting state. Since all fields are vals, a change means building a new instance with copy. The
 * finishing Asyncs carry nullable results, so a Success may still hold null.
 */
data class State(
    val requestInfo: RequestInfo? = null,
    val kisRequest: KisRequest? = null,
    val createCardPaymentRequestAsync: Async<CardPaymentRequest> = Uninitialized,
    val createCancelCardPaymentRequestAsync: Async<CancelCardPaymentRequest> = Uninitialized,
    val createIssuanceCashReceiptRequestAsync: Async<IssuanceCashReceiptRequest> = Uninitialized,
    val kisResponseAsync: Async<KisResponse> = Uninitialized,
    val finishingCardPaymentTransactionAsync: Async<CardPaymentSubmitter.CardPaymentResult?> = Uninitialized,
    val finishingCancelCardPaymentTransactionAsync: Async<Long?> = Uninitialized,
    val finishingIssuanceCashReceiptTransactionAsync: Async<Long?> = Uninitialized
) : MvRxState
