/*
 * Keeps the login button and the fragment's loading indicator in step with the login request's
 * Async status.
 */
package app.login

import android.widget.Button
import app.di.ResourceIds
import com.airbnb.mvrx.Async
import com.airbnb.mvrx.Loading
import net.fenvinex.lastmile.riderplus.presentation.fragment.login.LoginFragment
import util.ViewUtils

class LoginButtonStateHandler(
    private val fragment: LoginFragment
) : Function1<Async<*>, Unit> {
    override fun invoke(async: Async<*>) {
        val loginButton = fragment.findCachedViewById(ResourceIds.loginButton) as Button

        // Only Loading counts as busy, so Uninitialized, Success and Fail all re-enable the button
        // and hide the loading indicator.
        val isLoading = async is Loading

        loginButton.isEnabled = isLoading.not()

        ViewUtils.setLoading(fragment, isLoading)
    }
}
