/*
 * Property reference exposing State.order: get casts the receiver to State and returns the order
 * field, and any other receiver type fails.
 */
package app.order.detail

import kotlin.jvm.internal.PropertyReference1Impl
import net.fenvinex.lastmile.riderplus.presentation.fragment.order.common.detail.State

internal object OrderValueProperty : PropertyReference1Impl(State::class.java, "order", "getOrder()Lnet/fenvinex/lastmile/riderplus/domain/model/Order;", 0) {
    override fun get(receiver: Any?): Any? {
        return (receiver as State).order
    }
}
