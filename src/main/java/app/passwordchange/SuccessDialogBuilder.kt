/*
 * Fills a DialogConfig for a successful password change; its positive button carries a
 * LogoutAction that reaches the fragment through owner, so confirming logs the user out.
 */
package app.passwordchange

import app.dialog.AlertButton
import app.dialog.DialogConfig
import net.fenvinex.lastmile.riderplus.R

class SuccessDialogBuilder(val owner: PasswordChangeClickHandler) : Function1<DialogConfig, Unit> {
    override fun invoke(config: DialogConfig) {
        with(config) {
            titleResId = R.string.request_password_change_success_dialog_title
            messageResId = R.string.request_password_change_success_dialog_message
            positiveButton = AlertButton(
                R.string.request_password_change_success_dialog_positive,
                LogoutAction(this@SuccessDialogBuilder)
            )
        }
    }
}
