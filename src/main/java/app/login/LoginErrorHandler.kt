/*
 * Maps a login failure to a user-facing message on the fragment. InvalidAuthenticationException
 * and the known RemoteException2 types each show a fixed string resource, and dormant users get a
 * formatted text. Anything else goes to the fragment's dialogErrorResolution.
 */
package app.login

import app.error.InvalidAuthenticationException
import app.error.RemoteException2
import app.error.RemoteException2.RemoteErrorType
import net.fenvinex.lastmile.riderplus.R
import net.fenvinex.lastmile.riderplus.presentation.fragment.login.LoginFragment

class LoginErrorHandler (
    private val fragment: LoginFragment
) : Function1<Throwable, Unit> {
    override fun invoke(throwable: Throwable) {
        when {
            // Invalid authentication and RemoteErrorType.PASSWORD_INCORRECT show the same message.
            throwable is InvalidAuthenticationException -> {
                LoginFragment.showErrorResource(fragment, R.string.login_error_invalid_authentication)
            }
            (throwable as? RemoteException2)?.type != null -> {
                // An explicit cast is needed because the check above used a safe-call chain, which
                // does not smart-cast throwable.
                when ((throwable as RemoteException2).type) {
                    RemoteErrorType.AGENT_NOT_FOUND -> {
                        LoginFragment.showErrorResource(fragment, R.string.login_error_agent_not_found)
                    }
                    RemoteErrorType.AGENT_DELETED -> {
                        LoginFragment.showErrorResource(fragment, R.string.login_error_agent_deleted)
                    }
                    RemoteErrorType.AGENT_LEAVE_OF_ABSENCE -> {
                        LoginFragment.showErrorResource(fragment, R.string.login_error_agent_leave_or_absence)
                    }
                    RemoteErrorType.AGENT_UNEMPLOYED -> {
                        LoginFragment.showErrorResource(fragment, R.string.login_error_agent_unemployed)
                    }
                    RemoteErrorType.IP_NOT_ALLOWED -> {
                        LoginFragment.showErrorResource(fragment, R.string.login_error_ip_not_allowed)
                    }
                    RemoteErrorType.PASSWORD_INCORRECT -> {
                        LoginFragment.showErrorResource(fragment, R.string.login_error_invalid_authentication)
                    }
                    RemoteErrorType.USER_BECAME_DORMANT -> {
                        // The dormant message is formatted with the phone number string, so it
                        // goes through showErrorText rather than showErrorResource.
                        LoginFragment.showErrorText(fragment, fragment.getString(R.string.login_error_user_became_dormant, fragment.getString(R.string.mcc_phone_number)))
                    }
                    else -> {
                        // Remote types without a dedicated message fall back to the same generic
                        // handling as unknown throwables.
                        fragment.dialogErrorResolution.showError(fragment, throwable)
                    }
                }
            }
            else -> {
                fragment.dialogErrorResolution.showError(fragment, throwable)
            }
        }
    }
}
