/*
 * Reducer that records the latest failure; orders and agent id stay as they were.
 */
package app.sysavio

class SetRecentError(private val error: Throwable) : Function1<State, State> {
    override fun invoke(p1: State): State {
        return p1.copy(recentError = error)
    }
}
