/*
 * Reflective reference to State's location property, described by its JVM getter signature; get
 * casts the receiver to State, so any other non-null receiver fails with ClassCastException.
 */
package app.ordermap

import kotlin.jvm.internal.PropertyReference1Impl
import net.fenvinex.lastmile.riderplus.presentation.fragment.order.common.map.State

internal object LocationProperty2 : PropertyReference1Impl(
    State::class.java,
    "location",
    "getLocation()Lnet/fenvinex/lastmile/riderplus/domain/model/DetectedLocation;",
    0
) {
    override fun get(_this: Any?): Any? = (_this as State).location
}
