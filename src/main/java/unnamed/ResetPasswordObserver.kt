/*
 * Ties a ResetPasswordFragment's controls to an MvRx Async request state: while the state is
 * Loading the controls are disabled, and any other state enables them again. Kind 0 toggles only
 * the send-authentication-number button and passes the loading flag to setLoading. Kind 1 toggles
 * the submit button, the send button and the three inputs, without touching the loading indicator.
 */
package unnamed

import android.widget.Button
import app.di.ResourceIds
import com.airbnb.mvrx.Async
import com.airbnb.mvrx.Loading
import kotlin.jvm.internal.Lambda
import net.fenvinex.lastmile.riderplus.presentation.fragment.password.reset.ResetPasswordFragment
import net.fenvinex.lastmile.riderplus.widget.ClearEditText
import net.fenvinex.lastmile.riderplus.widget.SuffixClearEditText
import util.ViewUtils

class ResetPasswordObserver(
    @JvmField val kind: Int,
    @JvmField val target: Any
) : Lambda<Unit>(1), Function1<Async<*>, Unit> {
    override fun invoke(async: Async<*>) {
        when (kind) {
            0 -> {
                val isLoading = async is Loading<*>

                (target as ResetPasswordFragment).requireView().findViewById<Button>(ResourceIds.sendAuthenticationNumberButton)!!.isEnabled =
                    !isLoading
                // The button is updated first and setLoading second, and both use the same
                // isLoading value, so the two always agree.
                ViewUtils.setLoading((target as ResetPasswordFragment), isLoading)
            }
            1 -> {
                // Kind 1 never calls setLoading, so the loading indicator is left unchanged here.
                // Every view lookup uses !!, so a missing view throws NullPointerException.
                val enabled = (async !is Loading<*>)

                (target as ResetPasswordFragment).requireView().findViewById<Button>(ResourceIds.submitButton)!!.isEnabled = enabled
                (target as ResetPasswordFragment).requireView().findViewById<Button>(ResourceIds.sendAuthenticationNumberButton)!!.isEnabled =
                    enabled
                (target as ResetPasswordFragment).requireView().findViewById<SuffixClearEditText>(ResourceIds.authenticationNumberInput)!!.isEnabled =
                    enabled
                (target as ResetPasswordFragment).requireView().findViewById<ClearEditText>(ResourceIds.newPasswordInput)!!.isEnabled = enabled
                (target as ResetPasswordFragment).requireView().findViewById<ClearEditText>(ResourceIds.newPasswordConfirmInput)!!.isEnabled = enabled
            }
            else -> throw NullPointerException()
        }
    }
}
