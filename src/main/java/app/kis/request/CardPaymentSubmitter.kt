/*
 * Records a card payment reply, registers the payment on the order once, then fetches the order
 * again and broadcasts it as a refresh event. When the payment is finished and the delivery step
 * is not skipped, it also loads the order summary, broadcasts it and sends a DELIVER action. The
 * result tells the caller which of these paths was taken. A null result means the reply was a
 * cancel.
 */
package app.kis.request

import app.channel.EventChannel
import app.channel.OrderActionEvent
import app.channel.InAppOrderRefreshedEvent
import app.channel.OrderSource
import app.error.RemoteException2
import app.kis.payment.TransactionErrorException
import app.repository.OrderApi
import app.repository.PaymentApi
import net.fenvinex.lastmile.riderplus.domain.model.Order
import net.fenvinex.lastmile.riderplus.domain.model.PayMethod
import net.fenvinex.lastmile.riderplus.domain.model.PaymentTransactionInfo
import net.fenvinex.lastmile.riderplus.domain.model.kis.CardPaymentResponse
import net.fenvinex.lastmile.riderplus.domain.model.kis.ReplyType
import net.fenvinex.lastmile.riderplus.domain.model.kis.SubmitPaymentReq
import kotlinx.coroutines.rx2.await
import util.ViewUtils
import util.ViewUtils.waitBeforeRetry

/**
 * 기사가 카드결제 등록함
 */
class CardPaymentSubmitter(
    private val kisPaymentRepository: PaymentApi,
    private val orderRepository: OrderApi,
    private val orderUpdatedChannel: EventChannel<OrderSource>,
    private val orderActionChannel: EventChannel<OrderActionEvent>
) {
    companion object {
    }

    /**
     * withDeliverProcess is true only on the path that sent the DELIVER action event.
     */
    data class CardPaymentResult(
        val order: Order,
        val withDeliverProcess: Boolean
    )

    suspend fun submitCardPayment(response: CardPaymentResponse): CardPaymentResult? {
        var exception: RemoteException2? = null
        /**
         * This flag lives outside the loop so that it keeps its value from one retry pass to the
         * next.
         */
        var submitted = false
        // 재시도 3회로 제한
        for (i in 0 until 3) {
            // A RemoteException2 from any step, even fetchOrder or send, restarts the attempt at
            // handlePaymentResponse, but submitPayment is not sent again once it has succeeded.
            try {
                kisPaymentRepository.handlePaymentResponse(response).await()
                if (response.replyType == ReplyType.CANCEL) {
                    return null
                } else if (response.replyType == ReplyType.FAILURE) {
                    // TransactionErrorException is not a RemoteException2, so a FAILURE reply
                    // escapes the loop at once with no retry.
                    throw TransactionErrorException(response)
                }
                if (!submitted) orderRepository.submitPayment(
                    SubmitPaymentReq(
                        orderId = response.orderId,
                        transaction = PaymentTransactionInfo(
                            payMethod = PayMethod.CREDITCARD,
                            amount = response.amount,
                            requestNo = response.uuid
                        )
                    )
                ).await()
                // This is reached only after submitPayment's await returns. If the submit call
                // throws, the flag stays false and the next pass sends it again.
                submitted = true
                var order = orderRepository.fetchOrder(response.orderId).await()
                orderUpdatedChannel.send(InAppOrderRefreshedEvent(order))

                // If paymentFinished is true and delivery is not skipped, this path refetches,
                // sends a second refresh, sends DELIVER and returns true. If paymentFinished is
                // false, the first fetched order is returned with false and no action event is
                // sent.
                return if (order.paymentFinished && !ViewUtils.isDeliverProcessSkipped(order)) {
                    // The summary replaces the order, so both the second refresh event and the
                    // result carry the summary.
                    order = orderRepository.fetchOrderSummary(response.orderId).await()
                    orderUpdatedChannel.send(InAppOrderRefreshedEvent(order))
                    orderActionChannel.send(OrderActionEvent(OrderActionEvent.OrderActionType.DELIVER, order.id))
                    CardPaymentResult(
                        order = order,
                        withDeliverProcess = true
                    )
                } else {
                    CardPaymentResult(
                        order = order,
                        withDeliverProcess = false
                    )
                }
            } catch (e: RemoteException2) {
                exception = e
                waitBeforeRetry()
            }
        }

        /**
         * Each failed pass stores its exception, so after three failures the last RemoteException2
         * is rethrown here.
         */
        throw requireNotNull(exception)
    }


}
