/*
 * Fills a dialog config for password-lookup errors with a fixed title and a fixed button, and lets
 * the caller choose the message.
 */
package app.feature.password.find

import androidx.annotation.StringRes
import app.dialog.AlertButton
import app.dialog.DialogConfig
import net.fenvinex.lastmile.riderplus.R

internal class ErrorDialogConfigurator(@StringRes private val messageResId: Int) : (DialogConfig) -> Unit {

    override fun invoke(config: DialogConfig) {
        config.titleResId = R.string.find_password_error_dialog_title
        config.messageResId = messageResId
        config.positiveButton = AlertButton(R.string.find_password_error_dialog_positive)
        // Not cancelable, so the dialog closes only through its button.
        config.cancelable = false
    }
}
