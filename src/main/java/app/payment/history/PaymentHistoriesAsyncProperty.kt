/*
 * Property reference object for State.paymentHistoriesAsync; get reads the field after casting the
 * receiver to State and throws for other receivers.
 */
package app.payment.history

import kotlin.jvm.internal.PropertyReference1Impl
import net.fenvinex.lastmile.riderplus.presentation.fragment.payment.history.State

object PaymentHistoriesAsyncProperty : PropertyReference1Impl(
    State::class.java,
    "paymentHistoriesAsync",
    "getPaymentHistoriesAsync()Lcom/airbnb/mvrx/Async;",
    0
) {
    override fun get(receiver: Any?): Any? = (receiver as State).paymentHistoriesAsync
}
