/*
 * Turns a failed send-authentication-number call into a dialog. The three listed remote error
 * types show the send-authentication title with their own messages, and everything else goes to
 * the fragment's generic dialogErrorResolution.
 */
package app.password.reset

import app.error.RemoteException2
import app.error.RemoteException2.RemoteErrorType.*
import net.fenvinex.lastmile.riderplus.R
import net.fenvinex.lastmile.riderplus.presentation.fragment.password.reset.ResetPasswordFragment

internal class SendAuthenticationErrorHandler(
    private val fragment: ResetPasswordFragment
) : (Throwable) -> Unit {
  override fun invoke(throwable: Throwable) {
    // Throwables that are not RemoteException2 give a null type and reach the else branch.
    when ((throwable as? RemoteException2)?.type) {
      AGENT_NOT_FOUND -> ResetPasswordFragment.showMessage(fragment, R.string.reset_password_error_dialog_title_send_authentication, R.string.reset_password_error_dialog_message_agent_not_found)
      AGENT_UNEMPLOYED -> ResetPasswordFragment.showMessage(fragment, R.string.reset_password_error_dialog_title_send_authentication, R.string.reset_password_error_dialog_message_agent_unemployed)
      NOT_EQUAL_PHONE_NUMBER -> ResetPasswordFragment.showMessage(fragment, R.string.reset_password_error_dialog_title_send_authentication, R.string.reset_password_error_dialog_message_not_equal_phone_number)
      else -> fragment.dialogErrorResolution.showError(fragment, throwable)
    }
  }
}
