/*
 * Returns State::orderPaymentHistoryInfo as a property reference, for selecting the nullable
 * payment-history info out of the selector State.
 */
package app.payment.selector

import kotlin.reflect.KProperty1
import net.fenvinex.lastmile.riderplus.domain.model.OrderPaymentHistoryInfo
import net.fenvinex.lastmile.riderplus.presentation.fragment.payment.selector.State

val OrderPaymentHistoryInfoProperty: KProperty1<State, OrderPaymentHistoryInfo?>
        get() {
            return State::orderPaymentHistoryInfo
        }
