/*
 * Records a card payment cancellation reply with the payment repository and, unless the reply is a
 * cancel or a failure, asks the order repository to cancel that order's payment and returns the
 * order id. Both remote calls run inside one loop, so a RemoteException2 from either call waits
 * via waitBeforeRetry and restarts the whole sequence from handlePaymentResponse.
 */
package app.kis.request

import app.error.RemoteException2
import app.kis.payment.TransactionErrorException
import app.repository.OrderApi
import app.repository.PaymentApi
import net.fenvinex.lastmile.riderplus.domain.model.kis.CancelCardPaymentResponse
import net.fenvinex.lastmile.riderplus.domain.model.kis.CancelPaymentReq
import net.fenvinex.lastmile.riderplus.domain.model.kis.ReplyType
import kotlinx.coroutines.rx2.await
import util.ViewUtils.waitBeforeRetry

class CardPaymentCanceller(
    private val kisPaymentRepository: PaymentApi,
    private val orderRepository: OrderApi
) {
    companion object {
    }

    suspend fun cancelCardPayment(response: CancelCardPaymentResponse): Long? {
        // 재시도 3회로 제한
        var exception: RemoteException2? = null
        for (i in 0 until 3) {
            try {
                kisPaymentRepository.handlePaymentResponse(response).await()
                // A CANCEL reply returns null without touching the order. A FAILURE reply throws
                // TransactionErrorException, which this catch does not handle, so it leaves the
                // loop with no retry.
                if (response.replyType == ReplyType.CANCEL) {
                    return null
                } else if (response.replyType == ReplyType.FAILURE) {
                    throw TransactionErrorException(response)
                }
                orderRepository.cancelPayment(
                    CancelPaymentReq(
                        orderId = response.orderId,
                        approvalNo = response.approvalNo ?: "unknown",
                        notes = "기사 결제 취소"
                    )
                ).await()
                return response.orderId
            } catch (e: RemoteException2) {
                exception = e
                waitBeforeRetry()
            }
        }

        // Each failed pass stores its exception, so after three failures this is non-null and the
        // last RemoteException2 is rethrown.
        throw requireNotNull(exception)
    }


}
