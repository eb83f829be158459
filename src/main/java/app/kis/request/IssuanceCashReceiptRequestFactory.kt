/*
 * Builds a cash-receipt issuance request. It registers an ISSUANCE_CASH_RECEIPT request with the
 * payment API for the order and amount. It then returns an IssuanceCashReceiptRequest whose uuid
 * is the number the API returned.
 */
package app.kis.request

import app.repository.PaymentApi
import net.fenvinex.lastmile.riderplus.domain.model.kis.CashReceiptType
import net.fenvinex.lastmile.riderplus.domain.model.kis.IssuanceCashReceiptRequest
import net.fenvinex.lastmile.riderplus.domain.model.kis.PaymentRequestInfo
import kotlinx.coroutines.rx2.await

class IssuanceCashReceiptRequestFactory(
    private val kisPaymentRepository: PaymentApi,
) {
    /**
     * Unlike the card factories' Params, this one also carries historyId, cashReceiptNo and
     * cashReceiptType, and buildRequest copies them into the request unchanged.
     */
    data class Params(
        val orderId : Long,
        val historyId: Long,
        val bizNo : String,
        val serialNo : String,
        val downPasswordNo : String,
        val amount: Long,
        val cashReceiptNo: String,
        val cashReceiptType: CashReceiptType
    )

    suspend fun buildRequest(params: Params): IssuanceCashReceiptRequest {
        val requestInfo = PaymentRequestInfo(
            orderId = params.orderId,
            amount = params.amount,
            type = PaymentRequestInfo.Type.ISSUANCE_CASH_RECEIPT
        )

        /**
         * A failed call rethrows from await, so buildRequest returns no request in that case.
         */
        val requestNo = kisPaymentRepository.requestPayment(requestInfo).await()

        return IssuanceCashReceiptRequest(
            orderId = params.orderId,
            uuid = requestNo,
            bizNo = params.bizNo,
            serialNo = params.serialNo,
            historyId = params.historyId,
            downPasswordNo = params.downPasswordNo,
            amount = params.amount,
            cashReceiptNo = params.cashReceiptNo,
            cashReceiptType = params.cashReceiptType
        )
    }
}
