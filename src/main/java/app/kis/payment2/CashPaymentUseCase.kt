/*
 * Submits a cash payment for an order, then decides whether a delivery step should follow. The
 * steps run in a fixed order: submit the payment, call awaitPaymentSettled, refetch the order and
 * broadcast it, then return early unless the order reports paymentFinished and
 * isDeliverProcessSkipped returns false. Only on that last path does it fetch the order summary,
 * broadcast it and send a DELIVER action event. Each await rethrows a failed call, so no later
 * step runs after a failure.
 */
package app.kis.payment2

import app.channel.EventChannel
import app.channel.OrderActionEvent
import app.channel.InAppOrderRefreshedEvent
import app.channel.OrderSource
import app.repository.OrderApi
import net.fenvinex.lastmile.riderplus.domain.model.Order
import net.fenvinex.lastmile.riderplus.domain.model.PayMethod
import net.fenvinex.lastmile.riderplus.domain.model.PaymentTransactionInfo
import net.fenvinex.lastmile.riderplus.domain.model.kis.SubmitPaymentReq
import kotlinx.coroutines.rx2.await
import util.ViewUtils.awaitPaymentSettled
import util.ViewUtils.isDeliverProcessSkipped

class CashPaymentUseCase(
    private val orderRepository: OrderApi,
    private val orderUpdatedChannel: EventChannel<OrderSource>,
    private val orderActionChannel: EventChannel<OrderActionEvent>,
) {

    suspend fun payCash(orderId: Long, amount: Long): CashPaymentResult {
        val paymentTransactionInfo = PaymentTransactionInfo(PayMethod.CASH, amount)
        val submitPaymentRequest = SubmitPaymentReq(orderId, paymentTransactionInfo)

        // 1. 주문건 결제 처리
        orderRepository.submitPayment(submitPaymentRequest).await()

        // 2. 결제 처리 완료 대기
        awaitPaymentSettled()

        // 3. 주문 조회
        val order = orderRepository.fetchOrder(orderId).await()
        // The broadcast happens before the paid check, so listeners get the refreshed order even
        // when the payment is not finished.
        orderUpdatedChannel.send(InAppOrderRefreshedEvent(order))

        // 4. 결제 완료 되었는지 확인
        val paid = order.paymentFinished
        // Both early exits return the order from step 3 with withDeliverProcess false and send no
        // DELIVER event.
        if (!paid) return CashPaymentResult(order = order, withDeliverProcess = false)

        // 5. 배송 처리가 필요한지 확인 필요
        val deliverProcessSkipped = isDeliverProcessSkipped(order)
        if (deliverProcessSkipped) return CashPaymentResult(order = order, withDeliverProcess = false)

        // 6. 주문 정보 갱신
        val deliveredOrder = orderRepository.fetchOrderSummary(orderId).await()
        orderUpdatedChannel.send(InAppOrderRefreshedEvent(deliveredOrder))

        // 7. 배송 처리 필요하므로 배송 처리 이벤트 전달
        orderActionChannel.send(
            OrderActionEvent(
                type = OrderActionEvent.OrderActionType.DELIVER,
                orderId = order.id
            )
        )

        // The result carries the summary fetched in step 6, not the order fetched in step 3.
        return CashPaymentResult(order = deliveredOrder, withDeliverProcess = true)
    }

    data class CashPaymentResult(
        val order: Order,
        val withDeliverProcess: Boolean,
    )
}
