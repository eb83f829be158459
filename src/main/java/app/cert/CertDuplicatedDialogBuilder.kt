/*
 * Fills the dialog for a duplicated-name error during agent certification, offering two exits that
 * both run CertLogoutAction, told apart by its first argument.
 */
package app.cert

import app.dialog.AlertButton
import app.dialog.DialogConfig
import net.fenvinex.lastmile.riderplus.R
import unnamed.CertLogoutAction

internal class CertDuplicatedDialogBuilder(
    val errorHandler: CertErrorHandler
) : (DialogConfig) -> Unit {
    override fun invoke(config: DialogConfig) {
        config.titleResId = R.string.cert_for_agent_error_duplicated_dialog_title
        config.messageResId = R.string.cert_for_agent_error_duplicated_dialog_message
        // The negative button passes 0 and this builder to CertLogoutAction.
        config.negativeButton =
            AlertButton(R.string.cert_for_agent_error_duplicated_dialog_positive, CertLogoutAction(0, this))
        // The cancel action takes an already resolved string rather than a resource id, dismisses
        // the dialog on click, and passes 1 to the same action.
        config.cancelAction = AlertButton(
            errorHandler.fragment.getString(R.string.cert_for_agent_error_duplicated_dialog_neutral),
            null,
            dismissOnClicked = true,
            onClicked = CertLogoutAction(1, this)
        )
    }
}
