/*
 * Property reference object for State.orderPaymentHistoryInfo; get reads the value by casting the
 * receiver to State, and receivers of any other type throw.
 */
package app.payment.history

import kotlin.jvm.internal.PropertyReference1Impl
import net.fenvinex.lastmile.riderplus.presentation.fragment.payment.history.State

object OrderPaymentHistoryInfoProperty : PropertyReference1Impl(
    State::class.java,
    "orderPaymentHistoryInfo",
    "getOrderPaymentHistoryInfo()Lnet/fenvinex/lastmile/riderplus/domain/model/OrderPaymentHistoryInfo;",
    0
) {
    override fun get(receiver: Any?): Any? = (receiver as State).orderPaymentHistoryInfo
}
