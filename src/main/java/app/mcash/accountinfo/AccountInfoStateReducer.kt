/*
 * Folds one async result of the account info load into State; AccountInfoLoadTrigger passes it to
 * executeAsync.
 */
package app.mcash.accountinfo

import com.airbnb.mvrx.Async
import com.airbnb.mvrx.Success
import net.fenvinex.lastmile.riderplus.presentation.fragment.mcash.accountinfo.AccountInfo
import net.fenvinex.lastmile.riderplus.presentation.fragment.mcash.accountinfo.State

object AccountInfoStateReducer : (State, Async<AccountInfo>) -> State {
    override fun invoke(state: State, accountInfoAsync: Async<AccountInfo>): State {
        // Store the loaded info on success; the async status is always updated
        return ((accountInfoAsync as? Success<AccountInfo>)?.let {
            // Any non-Success value leaves the stored accountInfo in place, so old data stays
            // visible during a reload or after a failure.
            state.copy(accountInfo = it())
        } ?: state).copy(accountInfoAsync = accountInfoAsync)
    }
}
