/*
 * Property reference to State.fullModeEnabled. get casts the receiver to State and returns that
 * Boolean, and it throws for any other receiver type.
 */
package app.inprogress.map.lambdas

import kotlin.jvm.internal.PropertyReference1Impl
import net.fenvinex.lastmile.riderplus.presentation.fragment.order.inprogress.map.State

internal object FullModeEnabledProperty2 : PropertyReference1Impl(
    State::class.java, "fullModeEnabled", "getFullModeEnabled()Z", 0
) {
    override fun get(receiver: Any?): Any? = (receiver as State).fullModeEnabled
}
