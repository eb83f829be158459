/*
 * Exposes State.agentStatus as a KProperty1 whose get reads the field straight from a State
 * receiver; INSTANCE holds one shared object.
 */
package app.inprogress.map.lambdas

import kotlin.jvm.internal.PropertyReference1Impl
import kotlin.reflect.KProperty1

import net.fenvinex.lastmile.riderplus.presentation.fragment.order.inprogress.map.State

class StateAgentStatusProperty : PropertyReference1Impl(
    State::class.java,
    "agentStatus",
    "getAgentStatus()Lnet/fenvinex/lastmile/riderplus/domain/model/AgentStatus;",
    0
) {

    override fun get(receiver: Any?): Any? {
        // A receiver that is not a State fails the cast and throws.
        return (receiver as State).agentStatus
    }

    companion object {
        @JvmField
        val INSTANCE: KProperty1<*, *> = StateAgentStatusProperty()
    }
}
