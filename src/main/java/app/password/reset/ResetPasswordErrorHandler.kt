/*
 * Turns a failed password-reset call into a dialog. Each listed remote error type shows the
 * reset-password title with its own message resource, and anything else goes to the fragment's
 * generic dialogErrorResolution.
 */
package app.password.reset

import app.error.RemoteException2
import app.error.RemoteException2.RemoteErrorType.*
import net.fenvinex.lastmile.riderplus.R
import net.fenvinex.lastmile.riderplus.presentation.fragment.password.reset.ResetPasswordFragment

internal class ResetPasswordErrorHandler(
    private val fragment: ResetPasswordFragment
) : (Throwable) -> Unit {
  override fun invoke(throwable: Throwable) {
    // A throwable that is not a RemoteException2 gives a null type and falls through to the else
    // branch, as does any type not listed here.
    when ((throwable as? RemoteException2)?.type) {
      // Five password-rule rejections follow, each mapped to its own message.
      PASSWORD_LENGTH_INVALID -> ResetPasswordFragment.showMessage(fragment, R.string.reset_password_error_dialog_title_reset_password, R.string.reset_password_error_dialog_message_length_invalid)
      PASSWORD_CHARACTER_INVALID -> ResetPasswordFragment.showMessage(fragment, R.string.reset_password_error_dialog_title_reset_password, R.string.reset_password_error_dialog_message_character_invalid)
      PASSWORD_PATTERN_INVALID -> ResetPasswordFragment.showMessage(fragment, R.string.reset_password_error_dialog_title_reset_password, R.string.reset_password_error_dialog_message_pattern_invalid)
      PASSWORD_SAME_CHAR_REPEATED -> ResetPasswordFragment.showMessage(fragment, R.string.reset_password_error_dialog_title_reset_password, R.string.reset_password_error_dialog_message_same_char_repeated)
      PASSWORD_EQUAL_TO_OLD_ONE -> ResetPasswordFragment.showMessage(fragment, R.string.reset_password_error_dialog_title_reset_password, R.string.reset_password_error_dialog_message_equal_to_old_one)
      // These last two cases concern the authentication number rather than the new password, but
      // they still use the reset-password title.
      AUTHENTICATION_NUMBER_TIME_OUT -> ResetPasswordFragment.showMessage(fragment, R.string.reset_password_error_dialog_title_reset_password, R.string.reset_password_error_dialog_message_authentication_number_time_out)
      NOT_EQUAL_AUTHENTICATION_NUMBER -> ResetPasswordFragment.showMessage(fragment, R.string.reset_password_error_dialog_title_reset_password, R.string.reset_password_error_dialog_message_not_equal_authentication_number)
      else -> fragment.dialogErrorResolution.showError(fragment, throwable)
    }
  }
}
