/*
 * Snapshot of an agent's deposit amount, withdrawal account, partner and transaction permission,
 * built from an Agent by McashHistoryViewModel.createAgentInfo.
 */
package net.fenvinex.lastmile.riderplus.presentation.fragment.mcash.history

import net.fenvinex.lastmile.riderplus.domain.model.BankAccount
import net.fenvinex.lastmile.riderplus.domain.model.Partner

data class AgentInfo constructor(
    val depositAmount: Long,
    val withdrawBankAccount: BankAccount,
    val partner: Partner,
    val transactionAllowed: Boolean
)
