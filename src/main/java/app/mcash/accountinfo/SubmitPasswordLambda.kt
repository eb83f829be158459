/*
 * Receives a password through the fragment's passwordCallback and sends it to
 * viewModel.setWithdrawAccount, together with the account captured when the callback was created.
 */
package app.mcash.accountinfo

import net.fenvinex.lastmile.riderplus.domain.model.BankAccount

class SubmitPasswordLambda(
        private val owner: EditWithdrawAccountClickListener.PasswordDialogLambda,
        private val account: BankAccount) : (String) -> Unit {

    override fun invoke(password: String) {
        val viewModel = owner.fragment.viewModel
        viewModel.setWithdrawAccount(account, password)
    }
}
