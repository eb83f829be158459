/*
 * Property reference over State.operationInfo, an OperationInfo according to its getter
 * descriptor; get casts the receiver to State and returns the field.
 */
package app.inprogress.map.lambdas

import kotlin.jvm.internal.PropertyReference1Impl
import kotlin.reflect.KProperty1

import net.fenvinex.lastmile.riderplus.presentation.fragment.order.inprogress.map.State

class StateOperationInfoProperty : PropertyReference1Impl(
    State::class.java,
    "operationInfo",
    "getOperationInfo()Lnet/fenvinex/lastmile/riderplus/domain/model/OperationInfo;",
    0
) {

    override fun get(receiver: Any?): Any? {
        return (receiver as State).operationInfo
    }

    companion object {
        @JvmField
        val INSTANCE: KProperty1<*, *> = StateOperationInfoProperty()
    }
}
