/*
 * Fills a DialogConfig for a password change error: fixed title and positive button, message taken
 * from the constructor.
 */
package app.passwordchange

import app.dialog.AlertButton
import app.dialog.DialogConfig
import net.fenvinex.lastmile.riderplus.R

class ErrorDialogBuilder(private val messageResId: Int) : Function1<DialogConfig, Unit> {
    override fun invoke(config: DialogConfig) {
        with(config) {
            titleResId = R.string.request_password_change_error_dialog_title
            // Qualified because inside with(config) a bare messageResId would be the config's own
            // property, assigned to itself.
            messageResId = this@ErrorDialogBuilder.messageResId
            positiveButton = AlertButton(R.string.request_password_change_error_dialog_positive)
        }
    }
}
