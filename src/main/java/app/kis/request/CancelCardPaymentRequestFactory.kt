/*
 * Builds a card-cancellation request in two steps. It first registers a CANCEL_CARD_PAYMENT
 * request with the payment API for the order and amount. It then combines the number that call
 * returns with the approval and device fields the caller supplied.
 */
package app.kis.request

import app.repository.PaymentApi
import net.fenvinex.lastmile.riderplus.domain.model.kis.CancelCardPaymentRequest
import net.fenvinex.lastmile.riderplus.domain.model.kis.PaymentRequestInfo
import kotlinx.coroutines.rx2.await
import java.util.Date

class CancelCardPaymentRequestFactory(
    private val kisPaymentRepository: PaymentApi,
) {

    data class Params(
        val orderId: Long,
        val approvalNo: String,
        val approvalDate: Date,
        val bizNo : String,
        val serialNo : String,
        val downPasswordNo : String,
        val amount: Long,
    )

    suspend fun buildRequest(params: Params): CancelCardPaymentRequest {
        val requestInfo = PaymentRequestInfo(
            orderId = params.orderId,
            amount = params.amount,
            type = PaymentRequestInfo.Type.CANCEL_CARD_PAYMENT
        )

        /**
         * The returned number becomes the request's uuid. If the call fails, await rethrows here
         * and no request is built.
         */
        val requestNo = kisPaymentRepository.requestPayment(requestInfo).await()

        /**
         * Apart from uuid, every field is copied from params unchanged.
         */
        return CancelCardPaymentRequest(
            orderId = params.orderId,
            uuid = requestNo,
            bizNo = params.bizNo,
            serialNo = params.serialNo,
            approvalNo = params.approvalNo,
            approvalDate = params.approvalDate,
            downPasswordNo = params.downPasswordNo,
            amount = params.amount,
        )
    }
}
