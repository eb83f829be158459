/*
 * Bundles an optional deposit account, the required withdraw account and a withdraw-allowed flag.
 */
package net.fenvinex.lastmile.riderplus.presentation.fragment.mcash.accountinfo

import net.fenvinex.lastmile.riderplus.domain.model.BankAccount

data class AccountInfo(
  val depositBankAccount: BankAccount?,
  val withdrawBankAccount: BankAccount,
  val withdrawAllowed: Boolean
)
