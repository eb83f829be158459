/*
 * Reads State.order through a property reference; get casts its receiver to State first, so
 * passing anything else fails with a cast error.
 */
package app.order.detail

import kotlin.jvm.internal.PropertyReference1Impl
import net.fenvinex.lastmile.riderplus.presentation.fragment.order.common.detail.State

internal object OrderProperty : PropertyReference1Impl(State::class.java, "order", "getOrder()Lnet/fenvinex/lastmile/riderplus/domain/model/Order;", 0) {
    override fun get(receiver: Any?): Any? {
        return (receiver as State).order
    }
}
