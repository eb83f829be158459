/*
 * Reads State.selectedOrderId through a property reference. get casts the receiver to State and
 * returns that id as it is.
 */
package app.inprogress.map.lambdas

import kotlin.jvm.internal.PropertyReference1Impl
import net.fenvinex.lastmile.riderplus.presentation.fragment.order.inprogress.map.State

internal object SelectedOrderIdProperty2 : PropertyReference1Impl(
    State::class.java, "selectedOrderId", "getSelectedOrderId()Ljava/lang/Long;", 0
) {
    override fun get(receiver: Any?): Any? = (receiver as State).selectedOrderId
}
