/*
 * Fills a DialogConfig with the wrong-password title, message and a single positive button. As an
 * object, it holds no state and is shared by every caller.
 */
package app.mcash.accountinfo

import app.dialog.AlertButton
import app.dialog.DialogConfig
import net.fenvinex.lastmile.riderplus.R

object PasswordIncorrectDialogLambda : (DialogConfig) -> Unit {

    override fun invoke(dialog: DialogConfig) {
        dialog.titleResId = R.string.mcash_account_info_error_password_incorrect_dialog_title
        dialog.messageResId = R.string.mcash_account_info_error_password_incorrect_dialog_message
        dialog.positiveButton = AlertButton(R.string.mcash_account_info_error_password_incorrect_dialog_positive)
    }
}
