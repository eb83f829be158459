/*
 * Handles two results of the password-reset flow in ResetPasswordFragment. Id 0 runs after a
 * successful reset: it logs the user out, shows a success toast and routes onward by host
 * activity. Id 1 only shows a toast that the auth number was sent. Any other id throws
 * NullPointerException.
 */
package unnamed

import app.requirement.nav.RequirementAuthIntent
import kotlin.jvm.internal.Lambda
import net.fenvinex.lastmile.riderplus.R
import net.fenvinex.lastmile.riderplus.domain.model.LogoutCause
import net.fenvinex.lastmile.riderplus.presentation.activity.auth.AuthActivity
import net.fenvinex.lastmile.riderplus.presentation.activity.requirement.RequirementActivity
import net.fenvinex.lastmile.riderplus.presentation.fragment.password.reset.ResetPasswordFragment
import util.ViewUtils
import shared.extensions.android.ui.util.launchIntent

class ResetPasswordResultHandler(
    val id: Int,
    val receiver: Any?
) : Lambda<Unit>(1), Function1<Unit, Unit> {

    // id 0: password reset done, id 1: auth number sent
    override fun invoke(unit: Unit) {
        when (id) {
            0 -> {
                val resetPasswordFragment = receiver as ResetPasswordFragment
                // The logout with USER_INTENTION runs first, whichever activity hosts the
                // fragment.
                resetPasswordFragment.logoutUseCase.handle(LogoutCause.USER_INTENTION)
                ViewUtils.showToast(resetPasswordFragment, R.string.reset_password_success)
                val activity = resetPasswordFragment.requireActivity()
                // AuthActivity navigates within its navigation graph to the login screen, while
                // RequirementActivity launches its own auth intent. Any other host throws
                // UnsupportedOperationException, but only after the logout and the toast have
                // already happened.
                if (activity is AuthActivity) {
                    ViewUtils.navigateTo(resetPasswordFragment, R.id.action_resetPasswordFragment_to_loginFragment)
                } else if (activity is RequirementActivity) {
                    launchIntent(activity, RequirementAuthIntent(activity))
                } else {
                    throw UnsupportedOperationException("Unsupported Activity")
                }
            }
            1 -> ViewUtils.showToast(receiver as ResetPasswordFragment, R.string.reset_password_sent_auth_number)
            else -> throw NullPointerException()
        }
    }
}
