/*
 * Property reference to State.selectedIndex, an Int. get casts the receiver to State and returns
 * the index as Any.
 */
package app.inprogress.map.lambdas

import kotlin.jvm.internal.PropertyReference1Impl
import net.fenvinex.lastmile.riderplus.presentation.fragment.order.inprogress.map.State

internal object SelectedIndexProperty2 : PropertyReference1Impl(
    State::class.java, "selectedIndex", "getSelectedIndex()I", 0
) {
    override fun get(receiver: Any?): Any? = (receiver as State).selectedIndex
}
