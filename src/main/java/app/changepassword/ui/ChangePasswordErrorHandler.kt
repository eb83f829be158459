/*
 * Maps a failed password change to a dialog for the user. Remote errors with one of six password
 * error types each show their own string resource through the fragment's showErrorDialog. Every
 * other throwable goes to the fragment's shared dialogErrorResolution.
 */
package app.changepassword.ui

import app.error.RemoteException2
import net.fenvinex.lastmile.riderplus.R
import net.fenvinex.lastmile.riderplus.presentation.fragment.password.change.ChangePasswordFragment

public class ChangePasswordErrorHandler(private val fragment: ChangePasswordFragment) : (Throwable) -> Unit {

    public override fun invoke(error: Throwable) {
        // The safe cast yields null for any throwable that is not a RemoteException2, so those
        // errors reach the else branch, as do error types not listed here.
        val errorType: RemoteException2.RemoteErrorType? = (error as? RemoteException2)?.type
        // Known password errors get their own message; anything else goes to the generic error handling.
        when (errorType) {
            RemoteException2.RemoteErrorType.PASSWORD_LENGTH_INVALID -> {
                fragment.showErrorDialog(R.string.change_password_error_dialog_message_length_invalid)
            }
            RemoteException2.RemoteErrorType.PASSWORD_CHARACTER_INVALID -> {
                fragment.showErrorDialog(R.string.change_password_error_dialog_message_character_invalid)
            }
            RemoteException2.RemoteErrorType.PASSWORD_PATTERN_INVALID -> {
                fragment.showErrorDialog(R.string.change_password_error_dialog_message_pattern_invalid)
            }
            RemoteException2.RemoteErrorType.PASSWORD_SAME_CHAR_REPEATED -> {
                fragment.showErrorDialog(R.string.change_password_error_dialog_message_same_char_repeated)
            }
            RemoteException2.RemoteErrorType.PASSWORD_EQUAL_TO_OLD_ONE -> {
                fragment.showErrorDialog(R.string.change_password_error_dialog_message_equal_to_old_one)
            }
            RemoteException2.RemoteErrorType.PASSWORD_INCORRECT -> {
                fragment.showErrorDialog(R.string.change_password_error_dialog_message_password_incorrect)
            }
            else -> {
                // Receives the original throwable rather than the extracted type.
                fragment.dialogErrorResolution.showError(fragment, error)
            }
        }
    }
}
