/*
 * Renders a remaining-seconds count as m:ss in the suffix of the authentication-number input.
 */
package app.password.reset

import app.di.ResourceIds
import net.fenvinex.lastmile.riderplus.presentation.fragment.password.reset.ResetPasswordFragment
import net.fenvinex.lastmile.riderplus.widget.SuffixClearEditText

internal class RemainingTimeFormatter(
    private val fragment: ResetPasswordFragment
) : (Long) -> Unit {
  override fun invoke(it: Long) {
    val view = fragment.findCachedViewById(ResourceIds.authenticationNumberInput) as SuffixClearEditText
    // For example, 125 seconds gives 2 minutes and 5 seconds, shown as 2:05, because the seconds
    // are zero-padded to two digits.
    val minutes = it / 60
    val seconds = it % 60
    view.setSuffix(String.format("%d:%02d", minutes, seconds))
  }
}
