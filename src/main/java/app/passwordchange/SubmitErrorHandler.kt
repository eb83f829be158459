/*
 * Turns a failed submission into a dialog. A RemoteException2 whose type ordinal is 25 through 30
 * gets a dedicated message through the fragment's showErrorDialog, and every other failure goes to
 * the fragment's injected DialogErrorHandler.
 */
package app.passwordchange

import app.error.RemoteException2
import net.fenvinex.lastmile.riderplus.R

class SubmitErrorHandler(private val fragment: RequestPasswordChangeFragment) : Function1<Throwable, Unit> {
    override fun invoke(throwable: Throwable) {
        // Any other throwable class makes type null, so the when yields null and the generic
        // handler runs; an ordinal such as 24 or 31 takes the same path.
        val remoteException = throwable as? RemoteException2
        val type = remoteException?.type
        // Password rule errors get their own message; anything else goes to the generic error handling
        val messageResId = when (type?.ordinal) {
            25 -> R.string.request_password_change_error_dialog_message_password_incorrect
            26 -> R.string.request_password_change_error_dialog_message_length_invalid
            27 -> R.string.request_password_change_error_dialog_message_character_invalid
            28 -> R.string.request_password_change_error_dialog_message_pattern_invalid
            29 -> R.string.request_password_change_error_dialog_message_same_char_repeated
            30 -> R.string.request_password_change_error_dialog_message_equal_to_old_one
            else -> null
        }
        if (messageResId != null) {
            fragment.showErrorDialog(messageResId)
        } else {
            fragment.dialogErrorResolution.showError(fragment, throwable)
        }
    }
}
