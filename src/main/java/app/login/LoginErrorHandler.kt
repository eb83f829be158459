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
            // Invalid authentication and RemoteErrorType.InvalidPassword show the same message.
            throwable is InvalidAuthenticationException -> {
                LoginFragment.showErrorResource(fragment, R.string.login_error_invalid_authentication)
            }
            (throwable as? RemoteException2)?.type != null -> {
                when ((throwable as RemoteException2).type) {
                    RemoteErrorType.AgentNotFound -> {
                        LoginFragment.showErrorResource(fragment, R.string.login_error_agent_not_found)
                    }
                    RemoteErrorType.AgentDeleted -> {
                        LoginFragment.showErrorResource(fragment, R.string.login_error_agent_deleted)
                    }
                    RemoteErrorType.AgentLeaveorAbsence -> {
                        LoginFragment.showErrorResource(fragment, R.string.login_error_agent_leave_or_absence)
                    }
                    RemoteErrorType.AgentUnEmployed -> {
                        LoginFragment.showErrorResource(fragment, R.string.login_error_agent_unemployed)
                    }
                    RemoteErrorType.IpNotAllowed -> {
                        LoginFragment.showErrorResource(fragment, R.string.login_error_ip_not_allowed)
                    }
                    RemoteErrorType.InvalidPassword -> {
                        LoginFragment.showErrorResource(fragment, R.string.login_error_invalid_authentication)
                    }
                    RemoteErrorType.UserBecameDormant -> {
                        // The dormant-account message is formatted with the mcc_phone_number
                        // string, so it goes through showErrorText rather than a resource id.
                        LoginFragment.showErrorText(fragment, fragment.getString(R.string.login_error_user_became_dormant, fragment.getString(R.string.mcc_phone_number)))
                    }
                    else -> {
                        // Remote types without a dedicated message use the shared error resolution
                        // dialog.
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
