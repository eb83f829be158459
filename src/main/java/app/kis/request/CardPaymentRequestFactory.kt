/*
 * Builds a card-payment request. It registers a REQUEST_CARD_PAYMENT request with the payment API
 * for the order and amount, then returns a CardPaymentRequest that carries the returned number as
 * its uuid.
 */
package app.kis.request

import app.repository.PaymentApi
import net.fenvinex.lastmile.riderplus.domain.model.kis.CardPaymentRequest
import net.fenvinex.lastmile.riderplus.domain.model.kis.PaymentRequestInfo
import kotlinx.coroutines.rx2.await

class CardPaymentRequestFactory(
    private val kisPaymentRepository: PaymentApi,
)  {

    data class Params(
        val orderId : Long,
        val bizNo : String,
        val serialNo : String,
        val amount: Long,
        val downPasswordNo : String,
    )

    suspend fun buildRequest(params: Params): CardPaymentRequest {
        val requestInfo = PaymentRequestInfo(
            orderId = params.orderId,
            amount = params.amount,
            type = PaymentRequestInfo.Type.REQUEST_CARD_PAYMENT
        )

        /**
         * Suspends until the API answers. A failed call rethrows here, so no request object is
         * created.
         */
        val requestNo = kisPaymentRepository.requestPayment(requestInfo).await()

        /**
         * Apart from uuid, every field passes through from params unchanged.
         */
        return CardPaymentRequest(
            orderId = params.orderId,
            uuid = requestNo,
            bizNo = params.bizNo,
            serialNo = params.serialNo,
            downPasswordNo = params.downPasswordNo,
            amount = params.amount
        )
    }
}
