/*
 * Error callback of the countdown subscription: on any failure it sets the authentication-number
 * input's suffix to 0:00, the same text shown when the expiry has already passed.
 */
package app.password.reset

import app.di.ResourceIds
import net.fenvinex.lastmile.riderplus.presentation.fragment.password.reset.ResetPasswordFragment
import net.fenvinex.lastmile.riderplus.widget.SuffixClearEditText

internal class ExpiredTimeErrorHandler(
    private val fragment: ResetPasswordFragment
) : (Throwable) -> Unit {
  override fun invoke(it: Throwable) {
    (fragment.findCachedViewById(ResourceIds.authenticationNumberInput) as SuffixClearEditText)
        .setSuffix("0:00")
  }
}
