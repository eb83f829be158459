/*
 * Exposes State::requestCardPaymentAsync as a KProperty1 for observing the card-payment request's
 * Async status.
 */
package app.payment.selector

import com.airbnb.mvrx.Async
import kotlin.reflect.KProperty1
import net.fenvinex.lastmile.riderplus.presentation.fragment.payment.selector.State

val RequestCardPaymentAsyncProperty: KProperty1<State, Async<Unit>>
    get() = State::requestCardPaymentAsync
