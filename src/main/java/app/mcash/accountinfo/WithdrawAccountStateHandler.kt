/*
 * Starts saving the selected bank account as the withdraw account, using the password, unless
 * account info or an earlier save is still Loading. The block passed to executeWithTwoArgs copies
 * each reported request into setWithdrawAccountAsync. On Success it also replaces the withdraw
 * bank account and turns editing off; otherwise the old values stay.
 */
package app.mcash.accountinfo

import androidx.lifecycle.viewModelScope
import com.airbnb.mvrx.Loading
import com.airbnb.mvrx.Success
import kotlinx.coroutines.launch
import net.fenvinex.lastmile.riderplus.domain.model.BankAccount
import net.fenvinex.lastmile.riderplus.presentation.fragment.mcash.accountinfo.McashAccountInfoViewModel
import net.fenvinex.lastmile.riderplus.presentation.fragment.mcash.accountinfo.State

/**
 * 출금 계좌 설정 상태 처리 핸들러
 */
class WithdrawAccountStateHandler(
    private val viewModel: McashAccountInfoViewModel,
    private val selectedBankAccount: BankAccount,
    private val password: String
) : (State) -> Unit {

    override fun invoke(state: State) {
        // Skipping while either request is Loading keeps a new save from overlapping a pending
        // save or reload.
        if (state.accountInfoAsync is Loading || state.setWithdrawAccountAsync is Loading) {
            return
        }

        viewModel.viewModelScope.launch {
            viewModel.executeWithTwoArgs(
                viewModel.setMcashWithdrawAccountUseCase::invoke,
                selectedBankAccount,
                password
            ) { request ->
                copy(
                    accountInfo = if (request is Success) {
                        // If accountInfo is null, it stays null even on Success.
                        accountInfo?.copy(
                            withdrawBankAccount = selectedBankAccount
                        )
                    } else {
                        accountInfo
                    },
                    editable = if (request is Success) false else editable,
                    setWithdrawAccountAsync = request
                )
            }
        }
    }
}
