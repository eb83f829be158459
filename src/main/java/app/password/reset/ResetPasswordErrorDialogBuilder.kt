/*
 * Fills a DialogConfig with the given title and message resources and a single button, set as the
 * negative button with the reset-password error-dialog positive label.
 */
package app.password.reset

import androidx.annotation.StringRes
import app.dialog.AlertButton
import app.dialog.DialogConfig
import net.fenvinex.lastmile.riderplus.R

internal class ResetPasswordErrorDialogBuilder(
    @StringRes private val titleResId: Int,
    @StringRes private val messageResId: Int
) : (DialogConfig) -> Unit {
  override fun invoke(config: DialogConfig) {
    config.titleResId = titleResId
    config.messageResId = messageResId
    config.negativeButton = AlertButton(R.string.reset_password_error_dialog_positive)
  }
}
