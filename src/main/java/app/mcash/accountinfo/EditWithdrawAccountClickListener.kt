/*
 * Handles the apply click by logging an analytics click event and then asking the fragment to
 * validate the entered account. When validation hands back a BankAccount, PasswordDialogLambda
 * stores a SubmitPasswordLambda as the fragment's passwordCallback and opens the password dialog.
 * The entered password later reaches the view model through that callback.
 */
package app.mcash.accountinfo

import android.view.View
import app.analytics.category.CacheAccountInfoScreen
import app.feature.password.confirm.ConfirmPasswordDialogFragment
import net.fenvinex.lastmile.riderplus.domain.model.BankAccount
import net.fenvinex.lastmile.riderplus.presentation.fragment.mcash.accountinfo.McashAccountInfoFragment

/**
 * Click listener that asks for the password before the edited withdraw account is applied.
 */
class EditWithdrawAccountClickListener(private val fragment: McashAccountInfoFragment)
    : View.OnClickListener {

    override fun onClick(view: View?) {
        val event = CacheAccountInfoScreen.createEvent("클릭")
        event.label = "출금계좌정보_수정된정보_업데이트"
        event.show()
        fragment.validateWithdrawAccount(PasswordDialogLambda())
    }

    inner class PasswordDialogLambda : (BankAccount) -> Unit {

        override fun invoke(account: BankAccount) {
            // The callback is set before the dialog is shown, so it is in place when a password is
            // submitted. Each call replaces the previous callback.
            fragment.passwordCallback = SubmitPasswordLambda(this@PasswordDialogLambda, account)

            ConfirmPasswordDialogFragment().show(
                    fragment.childFragmentManager,
                    "require_password_for_mcash_info_update_dialog")
        }

        /**
         * Exposes the outer listener's fragment so that SubmitPasswordLambda can reach the view
         * model through its owner.
         */
        val fragment: McashAccountInfoFragment
            get() = this@EditWithdrawAccountClickListener.fragment
    }
}
