/*
 * Provides the KProperty1 for State.orderPaymentHistoryInfo, so subscribers can react whenever the
 * nullable loaded payment history changes.
 */
package app.payment.selector

import kotlin.reflect.KProperty1
import net.fenvinex.lastmile.riderplus.domain.model.OrderPaymentHistoryInfo
import net.fenvinex.lastmile.riderplus.presentation.fragment.payment.selector.State

val OrderPaymentHistoryInfoReference: KProperty1<State, OrderPaymentHistoryInfo?>
        get() {
            return State::orderPaymentHistoryInfo
        }
