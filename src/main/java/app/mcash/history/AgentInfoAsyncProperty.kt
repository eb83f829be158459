/*
 * Property reference that reads agentInfoAsync from a given State value.
 */
package app.mcash.history

import net.fenvinex.lastmile.riderplus.presentation.fragment.mcash.history.State

val AgentInfoAsyncProperty = State::agentInfoAsync
