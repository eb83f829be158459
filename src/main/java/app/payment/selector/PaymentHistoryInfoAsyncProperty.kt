/*
 * Exposes State::paymentHistoryInfoAsync as a KProperty1, giving the Async status of the
 * payment-history load that BillingStateReducer writes.
 */
package app.payment.selector

import com.airbnb.mvrx.Async
import kotlin.reflect.KProperty1
import net.fenvinex.lastmile.riderplus.domain.model.OrderPaymentHistoryInfo
import net.fenvinex.lastmile.riderplus.presentation.fragment.payment.selector.State

val PaymentHistoryInfoAsyncProperty: KProperty1<State, Async<OrderPaymentHistoryInfo>>
    get() = State::paymentHistoryInfoAsync
