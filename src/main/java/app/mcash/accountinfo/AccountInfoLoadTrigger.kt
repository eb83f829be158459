/*
 * Starts loading the agent's account info whenever it is invoked with a State whose load is not
 * already running. The use case result is mapped into an AccountInfo and passed, together with
 * AccountInfoStateReducer, to the view model's executeAsync inside viewModelScope.
 */
package app.mcash.accountinfo

import androidx.lifecycle.viewModelScope
import com.airbnb.mvrx.Loading
import kotlinx.coroutines.launch
import net.fenvinex.lastmile.riderplus.presentation.fragment.mcash.accountinfo.AccountInfo
import net.fenvinex.lastmile.riderplus.presentation.fragment.mcash.accountinfo.McashAccountInfoViewModel
import net.fenvinex.lastmile.riderplus.presentation.fragment.mcash.accountinfo.State

class AccountInfoLoadTrigger(private val viewModel: McashAccountInfoViewModel) : (State) -> Unit {
    override fun invoke(state: State) {
        // Only Loading is skipped, so a state that already holds Success or Fail starts a fresh
        // fetch each time this runs.
        if (state.accountInfoAsync !is Loading) {
            viewModel.viewModelScope.launch {
                viewModel.executeAsync(
                        {
                            viewModel.getAgentUseCase.execute().let {
                                AccountInfo(
                                        depositBankAccount = it.depositBankAccount,
                                        withdrawBankAccount = it.withdrawBankAccount,
                                        withdrawAllowed = it.withdrawAllowed
                                )
                            }
                        },
                        AccountInfoStateReducer
                )
            }
        }
    }
}
