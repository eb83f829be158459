/*
 * Exposes State's bearingDegree as a reflective property reference; get casts the receiver to
 * State and reads the Double.
 */
package app.ordermap

import kotlin.jvm.internal.PropertyReference1Impl
import net.fenvinex.lastmile.riderplus.presentation.fragment.order.common.map.State

internal object BearingDegreeProperty : PropertyReference1Impl(State::class.java, "bearingDegree", "getBearingDegree()D", 0) {
    override fun get(_this: Any?): Any? = (_this as State).bearingDegree
}
