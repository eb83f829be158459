/*
 * Sets the send-authentication-number button's height to the current height of the
 * authentication-number input.
 */
package app.password.reset

import android.widget.Button
import app.di.ResourceIds
import net.fenvinex.lastmile.riderplus.presentation.fragment.password.reset.ResetPasswordFragment
import net.fenvinex.lastmile.riderplus.widget.SuffixClearEditText

internal class SendButtonHeightSync(
    private val fragment: ResetPasswordFragment
) : () -> Boolean {
  override fun invoke(): Boolean {
    val button = fragment.findCachedViewById(ResourceIds.sendAuthenticationNumberButton) as Button
    val text = fragment.findCachedViewById(ResourceIds.authenticationNumberInput) as SuffixClearEditText
    // If this runs before layout, the input's height is 0, so the button is set to 0 as well.
    button.height = text.height
    // Always returns true, whether or not the height changed.
    return true
  }
}
