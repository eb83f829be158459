/*
 * Reducer that sets the logged-in agent id and keeps the orders and error.
 */
package app.sysavio

class SetLoggedInAgent(private val agentId: Long) : Function1<State, State> {
     override fun invoke(p1: State): State {
        return p1.copy(loggedInUserAgentId = agentId)
     }
}
