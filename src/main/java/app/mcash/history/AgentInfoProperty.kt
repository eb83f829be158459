/*
 * Reflective property reference to State.agentInfo; get casts the receiver to State and reads the
 * field, so any other receiver throws ClassCastException.
 */
package app.mcash.history

import kotlin.jvm.internal.PropertyReference1Impl
import net.fenvinex.lastmile.riderplus.presentation.fragment.mcash.history.State

object AgentInfoProperty : PropertyReference1Impl(
    State::class.java,
    "agentInfo",
    "getAgentInfo()Lnet/fenvinex/lastmile/riderplus/presentation/fragment/mcash/history/AgentInfo;",
    0
) {
    override fun get(receiver: Any?): Any? = (receiver as State).agentInfo
}
