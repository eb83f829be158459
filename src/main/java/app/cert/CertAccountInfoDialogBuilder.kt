/*
 * Fills the dialog config for a name mismatch during account info certification; its negative
 * button, labelled with the positive string, runs CertAccountInfoRetryAction, which reaches back
 * through this builder to navigate the fragment up.
 */
package app.cert

import app.dialog.AlertButton
import app.dialog.DialogConfig
import net.fenvinex.lastmile.riderplus.R

internal class CertAccountInfoDialogBuilder(
    val errorHandler: CertErrorHandler
) : (DialogConfig) -> Unit {
    override fun invoke(config: DialogConfig) {
        config.titleResId = R.string.cert_for_account_info_error_mismatch_dialog_title
        config.messageResId = R.string.cert_for_account_info_error_mismatch_dialog_message
        config.negativeButton =
            AlertButton(R.string.cert_for_account_info_error_mismatch_dialog_positive, CertAccountInfoRetryAction(this))
    }
}
