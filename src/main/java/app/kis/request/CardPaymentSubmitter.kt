package app.kis.request

import app.channel.EventChannel
import app.channel.OrderActionEvent
import app.channel.OrderRefreshedEvent
import app.channel.OrderUpdatedEvent
import app.error.RemoteException2
import app.error.TransactionErrorException
import app.repository.OrderApi
import app.repository.PaymentApi
import net.fenvinex.lastmile.riderplus.domain.model.Order
import net.fenvinex.lastmile.riderplus.domain.model.PayMethod
import net.fenvinex.lastmile.riderplus.domain.model.PaymentTransactionInfo
import net.fenvinex.lastmile.riderplus.domain.model.kis.CardPaymentResponse
import net.fenvinex.lastmile.riderplus.domain.model.kis.ReplyType
import net.fenvinex.lastmile.riderplus.domain.model.kis.SubmitPaymentReq
import util.awaitCompletion
import util.awaitValue
import util.isOrdered
import util.waitBeforeRetry

/**
 * 기사가 카드결제 등록함
 */
class CardPaymentSubmitter(
    private val kisPaymentRepository: PaymentApi,
    private val orderRepository: OrderApi,
    private val orderUpdatedChannel: EventChannel<OrderUpdatedEvent>,
    private val orderActionChannel: EventChannel<OrderActionEvent>
) {
    companion object {
    }

    data class MakeCardPaymentResult(
        val order: Order,
        val withDeliverProcess: Boolean
    )

    /**
     * Returns null for a CANCEL reply. A FAILURE reply throws TransactionErrorException.
     */
    suspend fun submitCardPayment(response: CardPaymentResponse): MakeCardPaymentResult? {
        var exception: RemoteException2? = null
        // 재시도 3회로 제한
        for (i in 0 until 3) {
            // A RemoteException2 from any step, even fetchOrder or send, restarts the attempt at
            // handlePaymentResponse, so submitPayment can be sent more than once.
            try {
                kisPaymentRepository.handlePaymentResponse(response).awaitCompletion()
                if (response.replyType == ReplyType.CANCEL) {
                    return null
                } else if (response.replyType == ReplyType.FAILURE) {
                    throw TransactionErrorException(response)
                }
                orderRepository.submitPayment(
                    SubmitPaymentReq(
                        orderId = response.orderId,
                        paymentInfo = PaymentTransactionInfo(
                            payMethod = PayMethod.CREDITCARD,
                            totalPaymentAmount = response.amount,
                            transactionId = response.uuid
                        )
                    )
                ).awaitCompletion()
                // Listeners receive the order as fetched after the submit.
                var order = orderRepository.fetchOrder(response.orderId).awaitValue()
                orderUpdatedChannel.send(OrderRefreshedEvent(order))

                // A paid order that is not yet ordered moves on to delivery. Its summary replaces
                // the fetched order, is sent as a refresh, and a DELIVER action follows for its
                // id.
                return if (order.paymentFinished && order.isOrdered.not()) {
                    order = orderRepository.fetchOrderSummary(response.orderId).awaitValue()
                    orderUpdatedChannel.send(OrderRefreshedEvent(order))
                    orderActionChannel.send(OrderActionEvent(OrderActionEvent.Action.DELIVER, order.id))
                    MakeCardPaymentResult(
                        order = order,
                        withDeliverProcess = true
                    )
                } else {
                    MakeCardPaymentResult(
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
         * Reached only after three caught failures, so exception is never null here.
         */
        throw requireNotNull(exception)
    }


}
