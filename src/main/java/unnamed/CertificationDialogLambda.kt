/*
 * Fills a DialogConfig in place for one of two certification error dialogs, chosen by arity. Arity
 * 0 selects the certification-required texts and arity 1 the certification-not-found texts. The
 * companion keeps one instance per arity, which callers can reuse because the object holds no
 * state beyond arity.
 */
package unnamed

import app.dialog.AlertButton
import app.dialog.DialogConfig
import net.fenvinex.lastmile.riderplus.R

class CertificationDialogLambda : Function1<DialogConfig, Unit> {
    companion object {
        @JvmField
        val requiredInstance = CertificationDialogLambda(0)
        @JvmField
        val notFoundInstance = CertificationDialogLambda(1)
    }

    /**
     * Selects the branch in invoke. Any value other than 0 or 1 makes invoke throw
     * NullPointerException.
     */
    val arity: Int

    constructor(arity: Int) {
        this.arity = arity
    }

    override operator fun invoke(dialogConfig: DialogConfig) {
        when (this.arity) {
            0 -> {
                // Only the title, message and negative button are written. Other fields of the passed
                // config keep their values.
                dialogConfig.titleResId = R.string.sign_agreement_error_certification_required_dialog_title
                dialogConfig.messageResId = R.string.sign_agreement_error_certification_required_dialog_message
                // The string resource named _positive is placed in the negative button slot.
                dialogConfig.negativeButton = AlertButton(R.string.sign_agreement_error_certification_required_dialog_positive)
            }
            1 -> {
                dialogConfig.titleResId = R.string.sign_agreement_error_certification_not_found_dialog_title
                dialogConfig.messageResId = R.string.sign_agreement_error_certification_not_found_dialog_message
                dialogConfig.negativeButton = AlertButton(R.string.sign_agreement_error_certification_not_found_dialog_positive)
            }
            else -> {
                throw NullPointerException()
            }
        }
    }
}
