/*
 * Redraws the login host view whenever any state arrives, ignoring the state, by casting the
 * callback's host to MvRxView.
 */
package app.login

import com.airbnb.mvrx.MvRxState
import net.fenvinex.lastmile.riderplus.presentation.fragment.login.LoginFragment
import com.airbnb.mvrx.MvRxView
class DismissCallback(
    private val callback: LoginFragment.HostCallback
) : Function1<MvRxState, Unit> {
    override fun invoke(state: MvRxState) {
        with(callback.host as MvRxView) { postInvalidate() }
    }
}
