package app.mcash.accountinfo

import util.ViewUtils
import app.error.RemoteException2
import net.fenvinex.lastmile.riderplus.presentation.fragment.mcash.accountinfo.McashAccountInfoFragment

/**
 * Shows a failed request's error; a wrong password gets its own dialog.
 */
class ErrorDialogLambda(private val fragment: McashAccountInfoFragment) : (Throwable) -> Unit {

    override fun invoke(error: Throwable) {
        // Matches by enum ordinal, so reordering that enum changes which error gets this dialog. A
        // null type never matches.
        if (error is RemoteException2 && error.type?.ordinal == 25) {
            ViewUtils.showDialog(fragment, PasswordIncorrectDialogLambda)
        } else {
            fragment.dialogErrorResolution.showError(fragment, error)
        }
    }
}
