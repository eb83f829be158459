package app.ordermap

import net.fenvinex.lastmile.riderplus.presentation.fragment.order.common.map.State

/**
 * Helper object that exists just to provide us with a way
 * to access the property reference of [State.agentStatus].
 */
object AgentStatusPropertyRef {
  /**
   * Property reference to State.agentStatus, usable wherever a KProperty1 selector is expected.
   */
  val agentStatusProperty = State::agentStatus
}
