/*
 * Immutable MvRx state for viewing and setting a withdrawal account: the current account, separate
 * Async statuses for loading it, saving it and fetching banks, and an editable flag defaulting to
 * false.
 */
package net.fenvinex.lastmile.riderplus.presentation.fragment.mcash.accountinfo

import com.airbnb.mvrx.Async
import com.airbnb.mvrx.MvRxState
import com.airbnb.mvrx.Uninitialized
import net.fenvinex.lastmile.riderplus.domain.model.Bank

data class State(
    val accountInfo: AccountInfo? = null,
    val accountInfoAsync: Async<AccountInfo> = Uninitialized,
    val setWithdrawAccountAsync: Async<Unit> = Uninitialized,
    val bankListAsync: Async<List<Bank>> = Uninitialized,
    val editable: Boolean = false
) : MvRxState
