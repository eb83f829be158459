package app.password.reset

import app.error.RemoteException2
import app.error.RemoteException2.Type.*
import net.fenvinex.lastmile.riderplus.R
import net.fenvinex.lastmile.riderplus.presentation.fragment.password.reset.ResetPasswordFragment

internal class SendAuthenticationErrorHandler(
    private val fragment: ResetPasswordFragment
) : (Throwable) -> Unit {
  override fun invoke(throwable: Throwable) {
    // Only the three send-step failures get the send-title dialog with a specific message.
    // Non-RemoteException2 throwables and every other type use the generic handler.
    when ((throwable as? RemoteException2)?.type) {
      AgentNotFound -> ResetPasswordFragment.showMessage(fragment, R.string.reset_password_error_dialog_title_send_authentication, R.string.reset_password_error_dialog_message_agent_not_found)
      AgentUnemployed -> ResetPasswordFragment.showMessage(fragment, R.string.reset_password_error_dialog_title_send_authentication, R.string.reset_password_error_dialog_message_agent_unemployed)
      NotEqualPhoneNumber -> ResetPasswordFragment.showMessage(fragment, R.string.reset_password_error_dialog_title_send_authentication, R.string.reset_password_error_dialog_message_not_equal_phone_number)
      else -> fragment.dialogErrorResolution.showError(fragment, throwable)
    }
  }
}
