/*
 * Exposes the State.agentStatus property reference through a singleton object.
 */
package app.ordermap

import net.fenvinex.lastmile.riderplus.presentation.fragment.order.common.map.State

object AgentStatusValueRef {
  val agentStatusProperty = State::agentStatus
}
