/*
 * Stores every bank list async value in State unchanged, so Loading or Fail replaces any earlier
 * Success.
 */
package app.mcash.accountinfo

import com.airbnb.mvrx.Async
import net.fenvinex.lastmile.riderplus.domain.model.Bank
import net.fenvinex.lastmile.riderplus.presentation.fragment.mcash.accountinfo.State

object BankListStateReducer : (State, Async<List<Bank>>) -> State {
    override fun invoke(state: State, bankListAsync: Async<List<Bank>>): State {
        return state.copy(bankListAsync = bankListAsync)
    }
}
