/*
 * Reads the agent status async value out of the drawer state.
 */
package app.drawer

import net.fenvinex.lastmile.riderplus.presentation.fragment.drawer.State

object AgentStatusAsyncProperty {
    fun get(state: State) = state.agentStatusAsync
}
