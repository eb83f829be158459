/*
 * Mirrors a Boolean agreement state onto the agree and disagree radio buttons, checking one and
 * unchecking the other. The fragment's view must exist when this runs, because requireView is
 * called.
 */
package app.dorrotec.detail

import net.fenvinex.lastmile.riderplus.R
import net.fenvinex.lastmile.riderplus.presentation.fragment.settings.agreement.DorroTecDetailFragment
import net.fenvinex.lastmile.riderplus.widget.ClickInterceptRadioButton

internal class AgreeRadioStateLambda(val fragment: DorroTecDetailFragment) : (Boolean) -> Unit {
  override fun invoke(state: Boolean) {
    fragment.requireView().findViewById<ClickInterceptRadioButton>(R.id.agreeRadioButton)!!.isChecked = state
    fragment.requireView().findViewById<ClickInterceptRadioButton>(R.id.disagreeRadioButton)!!.isChecked = !state
  }
}
