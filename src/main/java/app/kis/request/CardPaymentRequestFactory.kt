package app.kis.request

import app.repository.PaymentApi
import net.fenvinex.lastmile.riderplus.domain.model.kis.CardPaymentRequest
import net.fenvinex.lastmile.riderplus.domain.model.kis.PaymentRequestInfo
import util.ViewUtils.await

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

    /**
     * Suspends until the repository returns a request number. The card request cannot be built
     * without it.
     */
    suspend fun buildRequest(params: Params): CardPaymentRequest {
        val requestInfo = PaymentRequestInfo(
            orderId = params.orderId,
            totalAmount = params.amount,
            type = PaymentRequestInfo.Type.REQUEST_CARD_PAYMENT
        )

        val requestNo = await(kisPaymentRepository.requestPayment(requestInfo))

        /**
         * amount fills both the registered total and payAmount, so the two always match.
         */
        return CardPaymentRequest(
            orderId = params.orderId,
            paymentRequestNo = requestNo,
            bizNo = params.bizNo,
            serialNo = params.serialNo,
            downPasswordNo = params.downPasswordNo,
            payAmount = params.amount
        )
    }
}
