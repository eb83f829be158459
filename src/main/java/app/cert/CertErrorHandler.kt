/*
 * Routes a certification failure to an analytics event and a dialog. The branch depends on the
 * fragment's step from its arguments and the server error type. Each of the three step-specific
 * dialogs is built with this handler so its buttons can reach the fragment. Network errors and all
 * other failures go to the fragment's generic error resolution.
 */
package app.cert

import app.analytics.category.VerificationCategory
import app.error.NetworkException
import app.error.RemoteException2
import net.fenvinex.lastmile.riderplus.presentation.fragment.cert.CertFragment

/**
 * fragment is public because the dialog builders and their button actions read it back; onRetry is
 * handed on only for network failures.
 */
internal class CertErrorHandler(
    val fragment: CertFragment,
    private val onRetry: () -> Unit
) : (Throwable) -> Unit {
    override fun invoke(throwable: Throwable) {
        val duplicated = RemoteException2.RemoteErrorType.DUPLICATED_NAME_CERTIFICATION
        val mismatch = RemoteException2.RemoteErrorType.NAME_CERTIFICATION_MISMATCH
        // A throwable that is not RemoteException2 gives a null type, which matches no step
        // branch, so it falls through to the network or generic case.
        val error = (throwable as? RemoteException2)?.type
        val usage = fragment.args.usage
        // The agreement step treats duplicated and mismatch alike; e.g.
        // DUPLICATED_NAME_CERTIFICATION during AGREEMENT logs MISMATCH_AGREEMENT and shows the
        // mismatch dialog.
        if (usage == CertificationStep.AGREEMENT && (error == duplicated || error == mismatch)) {
            VerificationCategory.failureEvent(VerificationCategory.VerificationErrorType.MISMATCH_AGREEMENT).show()
            fragment.showDialog(CertMismatchDialogBuilder(this))
        } else if (usage == CertificationStep.AGENT_CERTIFICATION && error == duplicated) {
            VerificationCategory.failureEvent(VerificationCategory.VerificationErrorType.DUPLICATED).show()
            fragment.showDialog(CertDuplicatedDialogBuilder(this))
        } else if (usage == CertificationStep.MCASH_ACCOUNT_INFO_UPDATE && (error == duplicated || error == mismatch)) {
            VerificationCategory.failureEvent(VerificationCategory.VerificationErrorType.MISMATCH_MCASH).show()
            fragment.showDialog(CertAccountInfoDialogBuilder(this))
        } else if (throwable is NetworkException) {
            // Only network failures offer a retry
            VerificationCategory.failureEvent(VerificationCategory.VerificationErrorType.NETWORK).show()
            fragment.dialogErrorResolution.showError(fragment, throwable, onRetry)
        } else {
            VerificationCategory.failureEvent(VerificationCategory.VerificationErrorType.ETC).show()
            // Everything else, including remote errors not matched above, shows a generic error
            // with no retry callback.
            fragment.dialogErrorResolution.showError(fragment, throwable)
        }
    }
}
