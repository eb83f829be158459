/*
 * Exposes the State::agentStatus property reference under the name agentStatusPropertyRef.
 */
package app.order.pending.dialog

import net.fenvinex.lastmile.riderplus.presentation.fragment.order.pending.list.State

object AgentStatusPropertyRef {
    val agentStatusPropertyRef = State::agentStatus
}
