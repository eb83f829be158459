/*
 * Exposes State.mapOrderArgs as a KProperty1 so that it can be read by reference. get casts its
 * receiver to State, which fails for any other type.
 */
package app.inprogress.map.lambdas

import kotlin.jvm.internal.PropertyReference1Impl
import net.fenvinex.lastmile.riderplus.presentation.fragment.order.inprogress.map.State

internal object MapOrderArgsProperty : PropertyReference1Impl(
    State::class.java, "mapOrderArgs",
    "getMapOrderArgs()Lnet/fenvinex/lastmile/riderplus/presentation/fragment/order/inprogress/map/MapOrderArgs;",
    0
) {
    override fun get(receiver: Any?): Any? = (receiver as State).mapOrderArgs
}
