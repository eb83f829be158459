/*
 * Routes a Throwable to one of two displays by checking its class and its remote error type.
 */
package app.mcash.accountinfo

import util.ViewUtils
import app.error.RemoteException2
import net.fenvinex.lastmile.riderplus.presentation.fragment.mcash.accountinfo.McashAccountInfoFragment

/**
 * Shows a failed request's error; a wrong password gets its own dialog.
 */
class ErrorDialogLambda(private val fragment: McashAccountInfoFragment) : (Throwable) -> Unit {

    override fun invoke(error: Throwable) {
        // Both conditions must hold. A RemoteException2 with any other type, or any other
        // Throwable, goes to dialogErrorResolution instead.
        if (error is RemoteException2 && error.type == RemoteException2.RemoteErrorType.PASSWORD_INCORRECT) {
            ViewUtils.showDialog(fragment, PasswordIncorrectDialogLambda)
        } else {
            fragment.dialogErrorResolution.showError(fragment, error)
        }
    }
}
