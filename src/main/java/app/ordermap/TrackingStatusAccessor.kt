/*
 * Reflective reference to State's trackingStatus, naming the property and its JVM getter
 * signature; get casts the receiver to State and reads the status.
 */
package app.ordermap

import kotlin.jvm.internal.PropertyReference1Impl
import net.fenvinex.lastmile.riderplus.presentation.fragment.order.common.map.State

internal object TrackingStatusAccessor : PropertyReference1Impl(
    State::class.java,
    "trackingStatus",
    "getTrackingStatus()Lnet/fenvinex/lastmile/riderplus/presentation/common/model/TrackingStatus;",
    0
) {
    override fun get(_this: Any?): Any? = (_this as State).trackingStatus
}
