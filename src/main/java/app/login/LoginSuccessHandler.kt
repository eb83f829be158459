/*
 * After a successful login, commits the fragment's autofill data and then launches the intent
 * supplied by AuthIntentProvider from the hosting activity.
 */
package app.login

import net.fenvinex.lastmile.riderplus.domain.model.LoggedInUser
import net.fenvinex.lastmile.riderplus.presentation.activity.auth.AuthActivity
import net.fenvinex.lastmile.riderplus.presentation.fragment.login.LoginFragment
import app.auth.nav.AuthIntentProvider
import shared.extensions.android.ui.util.launchIntent

class LoginSuccessHandler (
    private val fragment: LoginFragment
) : Function1<LoggedInUser, Unit> {
    override fun invoke(user: LoggedInUser) {
        LoginFragment.commitAutofill(fragment)

        // The hosting activity must be an AuthActivity, or this cast throws.
        val activity = (fragment.requireActivity() as AuthActivity)
        launchIntent(activity, AuthIntentProvider(activity))
    }
}
