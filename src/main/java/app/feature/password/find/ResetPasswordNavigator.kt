/*
 * Turns a sent authentication number's details into reset-password arguments and navigates to the
 * reset screen.
 */
package app.feature.password.find

import net.fenvinex.lastmile.riderplus.R
import net.fenvinex.lastmile.riderplus.presentation.fragment.password.find.FindPasswordFragment
import net.fenvinex.lastmile.riderplus.presentation.fragment.password.reset.ResetPasswordArgs
import util.ViewUtils

class ResetPasswordNavigator(private val fragment: FindPasswordFragment) : (AuthenticationNumberInfo) -> Unit {

    override fun invoke(authenticationNumberInfo: AuthenticationNumberInfo) {
        // Copies expiredAt as it is, so the reset screen gets the deadline that was fixed when the
        // info was created.
        val args = ResetPasswordArgs(
            authenticationNumberInfo.username,
            authenticationNumberInfo.phoneNumber,
            authenticationNumberInfo.expiredAt
        )
        // Uses the navigation action from the find-password fragment, so it must run while that
        // fragment is the current destination.
        ViewUtils.navigateTo(fragment, R.id.action_findPasswordFragment_to_resetPasswordFragment, ViewUtils.toBundle(args))
    }
}
