/*
 * Fills the dialog for a name mismatch during the agreement step; its negative button, labelled
 * with the positive string, runs CertAgreementRetryAction, which navigates the fragment up.
 */
package app.cert

import app.dialog.AlertButton
import app.dialog.DialogConfig
import net.fenvinex.lastmile.riderplus.R

internal class CertMismatchDialogBuilder(
    val errorHandler: CertErrorHandler
) : (DialogConfig) -> Unit {
    override fun invoke(config: DialogConfig) {
        config.titleResId = R.string.cert_for_agreement_error_mismatch_dialog_title
        config.messageResId = R.string.cert_for_agreement_error_mismatch_dialog_message
        config.negativeButton =
            AlertButton(R.string.cert_for_agreement_error_mismatch_dialog_positive, CertAgreementRetryAction(this))
    }
}
