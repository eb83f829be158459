/*
 * Reducer that returns a copy of State in which only sendAuthenticationNumberAsync is replaced by
 * the given Async.
 */
package app.feature.password.find

import com.airbnb.mvrx.Async
import net.fenvinex.lastmile.riderplus.presentation.fragment.password.find.State

object StateCopyReducer : (State, Async<AuthenticationNumberInfo>) -> State {

    override fun invoke(state: State, async: Async<AuthenticationNumberInfo>): State =
        state.copy(sendAuthenticationNumberAsync = async)
}
