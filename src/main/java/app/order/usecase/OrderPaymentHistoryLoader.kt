/*
 * Loads one order's billing total and its payment histories, then derives how much is still
 * unpaid. Both repository calls start as async children of a single coroutineScope, so they run
 * concurrently, and a failure in either cancels the other and is rethrown from load. The paid sum
 * adds cash, card and issued-cash amounts and counts canceled or unrecognised history types as
 * zero.
 */
package app.order.usecase

import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.rx2.await
import net.fenvinex.lastmile.riderplus.domain.model.CanceledCardPaymentHistory
import net.fenvinex.lastmile.riderplus.domain.model.CanceledCashPaymentHistory
import net.fenvinex.lastmile.riderplus.domain.model.CardPaymentHistory
import net.fenvinex.lastmile.riderplus.domain.model.CashPaymentHistory
import net.fenvinex.lastmile.riderplus.domain.model.IssuedCashPaymentHistory
import net.fenvinex.lastmile.riderplus.domain.model.OrderPaymentHistoryInfo

class OrderPaymentHistoryLoader(
    private val dependencies: OrderPaymentDependencies,
    private val orderId: Long
) {
    suspend fun load(): OrderPaymentHistoryInfo = coroutineScope {
        val getTotalAmountTask = async {
            dependencies.orderRepository.fetchOrder(orderId).await()
                .billingAmount
        }

        val getPaymentHistoriesTask = async {
            dependencies.orderRepository.listPaymentHistories(orderId).await()
        }

        val totalAmount = getTotalAmountTask.await()
        // Both results are awaited before summing; e.g. a total of 5000 with cash 2000 and
        // canceled card 1000 gives a remaining amount of 3000.
        val orderPaymentHistories = getPaymentHistoriesTask.await()
        // Canceled payments do not count towards the paid amount
        val amountPaid = orderPaymentHistories
            .fold(0L) { acc, history ->
                val amount = when(history) {
                    is CashPaymentHistory -> history.amount
                    is CardPaymentHistory -> history.amount
                    is CanceledCashPaymentHistory -> 0L
                    is CanceledCardPaymentHistory -> 0L
                    is IssuedCashPaymentHistory -> history.amount
                    else -> 0L
                }

                (acc + amount)
            }

        // Nothing clamps the remaining amount, so payments above the total make it negative.
        OrderPaymentHistoryInfo(
            totalAmount,
            totalAmount - amountPaid,
            orderPaymentHistories
        )
    }
}
