/*
 * Property reference object for State.cancelCardPaymentAsync; get casts the receiver to State, so
 * any receiver that is not a State throws.
 */
package app.payment.history

import kotlin.jvm.internal.PropertyReference1Impl
import net.fenvinex.lastmile.riderplus.presentation.fragment.payment.history.State

object CancelCardPaymentAsyncProperty : PropertyReference1Impl(
    State::class.java,
    "cancelCardPaymentAsync",
    "getCancelCardPaymentAsync()Lcom/airbnb/mvrx/Async;",
    0
) {
    override fun get(receiver: Any?): Any? = (receiver as State).cancelCardPaymentAsync
}
