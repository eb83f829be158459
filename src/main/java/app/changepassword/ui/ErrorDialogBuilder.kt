/*
 * Fills a dialog config with the password error title, the given message resource, and a positive
 * button that is given only its label.
 */
package app.changepassword.ui

import app.dialog.AlertButton
import app.dialog.DialogConfig
import net.fenvinex.lastmile.riderplus.R

public class ErrorDialogBuilder(private val messageRes: Int) : (DialogConfig) -> Unit {

    public override fun invoke(config: DialogConfig) {
        config.titleResId = R.string.change_password_error_dialog_title
        config.messageResId = messageRes
        config.positiveButton = AlertButton(R.string.change_password_error_dialog_positive)
    }
}
