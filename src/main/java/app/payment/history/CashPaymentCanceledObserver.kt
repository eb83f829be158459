/*
 * Suspends while collecting cash-payment-canceled events from the fragment's subscribe use case,
 * and refreshes the fragment's histories when an event's orderId matches the order in its args.
 */
package app.payment.history

import kotlinx.coroutines.flow.collect
import net.fenvinex.lastmile.riderplus.presentation.fragment.payment.history.PaymentHistoryFragment

class CashPaymentCanceledObserver(
    private val fragment: PaymentHistoryFragment
) {

    suspend fun observe() {
        fragment
            .myOrderCashPaymentCanceledSubscribeUseCase
            .channel
            .flow
            .collect {
                val args = fragment.args
                if (args.orderId == it.orderId) {
                    fragment.refreshHistories()
                }
            }
    }
}
