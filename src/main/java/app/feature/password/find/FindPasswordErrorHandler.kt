/*
 * Maps errors from the password lookup to user-facing dialogs. Three remote error types each get
 * their own message in the error dialog, and everything else goes to the fragment's general error
 * resolution.
 */
package app.feature.password.find

import app.error.RemoteException2
import app.error.RemoteException2.RemoteErrorType
import net.fenvinex.lastmile.riderplus.R
import net.fenvinex.lastmile.riderplus.presentation.fragment.password.find.FindPasswordFragment

class FindPasswordErrorHandler(private val fragment: FindPasswordFragment) : (Throwable) -> Unit {

    override fun invoke(error: Throwable) {
        // A throwable that is not a RemoteException2 casts to null and therefore falls to the else
        // branch.
        when (((error as? RemoteException2)?.type)) {
            RemoteErrorType.NOT_EQUAL_PHONE_NUMBER -> {
                fragment.showErrorDialog(R.string.find_password_error_dialog_message_not_equal_phone_number)
            }
            RemoteErrorType.AGENT_NOT_FOUND -> {
                fragment.showErrorDialog(R.string.find_password_error_dialog_message_agent_not_found)
            }
            RemoteErrorType.AGENT_UNEMPLOYED -> {
                fragment.showErrorDialog(R.string.find_password_error_dialog_message_agent_unemployed)
            }
            else -> {
                // Covers unlisted remote error types as well as non-remote failures such as local
                // exceptions.
                fragment.dialogErrorResolution.showError(fragment, error)
            }
        }
    }
}
