/*
 * Reports a cash receipt issuance response to the payment API, then acts on its reply type. A
 * cancel yields null and a failure raises TransactionErrorException. Any other reply submits a
 * cash receipt request to the order API and returns the response's order id. A RemoteException2
 * from either call restarts the whole attempt after a wait.
 */
package app.kis.request

import app.error.RemoteException2
import app.kis.payment.TransactionErrorException
import app.repository.OrderApi
import app.repository.PaymentApi
import net.fenvinex.lastmile.riderplus.domain.model.kis.IssuanceCashReceiptResponse
import net.fenvinex.lastmile.riderplus.domain.model.kis.ReplyType
import net.fenvinex.lastmile.riderplus.domain.model.kis.SubmitCashReceiptReq
import kotlinx.coroutines.rx2.await
import util.ViewUtils.waitBeforeRetry

class CashReceiptSubmitter(
    private val kisPaymentRepository: PaymentApi,
    private val orderRepository: OrderApi
) {
    suspend fun submitCashReceipt(response: IssuanceCashReceiptResponse): Long? {
        // Up to three attempts; when all of them fail, the last failure is rethrown.
        var lastException: RemoteException2? = null

        (1..3).forEach { _ ->
            try {
                kisPaymentRepository.handlePaymentResponse(response).await()

                return when (response.replyType) {
                    ReplyType.CANCEL -> null
                    ReplyType.FAILURE -> throw TransactionErrorException(response)
                    else -> {
                        val req = SubmitCashReceiptReq(
                            paymentHistoryId = response.historyId,
                            requestNo = response.uuid
                        )
                        // A RemoteException2 here also repeats handlePaymentResponse on the next
                        // attempt, because each attempt starts again from the top.
                        orderRepository.submitCashReceipt(req).await()
                        response.orderId
                    }
                }
            } catch (ex: RemoteException2) {
                lastException = ex
                waitBeforeRetry()
            }
        }

        // This line is reached only after three caught failures, and each of them set
        // lastException.
        throw requireNotNull(lastException)
    }
}
