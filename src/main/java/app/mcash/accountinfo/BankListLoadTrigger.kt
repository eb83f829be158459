/*
 * Starts fetching the bank list through getBankListUseCase and passes the result to executeAsync
 * with BankListStateReducer, inside viewModelScope.
 */
package app.mcash.accountinfo

import androidx.lifecycle.viewModelScope
import com.airbnb.mvrx.Loading
import com.airbnb.mvrx.Success
import kotlinx.coroutines.launch
import net.fenvinex.lastmile.riderplus.presentation.fragment.mcash.accountinfo.McashAccountInfoViewModel
import net.fenvinex.lastmile.riderplus.presentation.fragment.mcash.accountinfo.State

class BankListLoadTrigger(private val viewModel: McashAccountInfoViewModel) : (State) -> Unit {
    override fun invoke(state: State) {
        // Unlike the account info trigger, a loaded list is kept: only Uninitialized or Fail
        // starts a new fetch.
        if (state.bankListAsync !is Loading && state.bankListAsync !is Success) {
            viewModel.viewModelScope.launch {
                viewModel.executeAsync(viewModel.getBankListUseCase::getBankList, BankListStateReducer)
            }
        }
    }
}
