/*
 * Property reference reading State.operationInfo. The strings give the property name and its
 * getter signature, and get casts the receiver to State.
 */
package app.inprogress.map.lambdas

import kotlin.jvm.internal.PropertyReference1Impl
import net.fenvinex.lastmile.riderplus.presentation.fragment.order.inprogress.map.State

internal object OperationInfoProperty3 : PropertyReference1Impl(
    State::class.java, "operationInfo",
    "getOperationInfo()Lnet/fenvinex/lastmile/riderplus/domain/model/OperationInfo;", 0
) {
    override fun get(receiver: Any?): Any? = (receiver as State).operationInfo
}
