/*
 * Fills a DialogConfig for the permission error dialog with a fixed title and message. Its
 * positive button runs an OpenSettingsAction, which reaches the fragment through this builder's
 * fragment property.
 */
package app.permission

import app.dialog.AlertButton
import app.dialog.DialogConfig
import net.fenvinex.lastmile.riderplus.R
import net.fenvinex.lastmile.riderplus.presentation.fragment.permission.PermissionFragment

class PermissionErrorDialogBuilder(val fragment: PermissionFragment) : (DialogConfig) -> Unit {
  override fun invoke(config: DialogConfig) {
    config.titleResId = R.string.permission_error_dialog_title
    config.messageResId = R.string.permission_error_dialog_message

    config.positiveButton = AlertButton(R.string.permission_error_dialog_positive, OpenSettingsAction(this))
  }
}
