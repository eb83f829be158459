/*
 * Reducer returning an empty State, which drops orders, the logged-in agent id and the error.
 */
package app.sysavio

object ResetState : Function1<State, State> {
    override fun invoke(p1: State): State {
        return State(null, null, null)
    }
}
