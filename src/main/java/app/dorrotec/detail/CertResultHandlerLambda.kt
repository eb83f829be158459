/*
 * Installs click interceptors on the agree and disagree radio buttons for a given certification
 * result. The agree handler uses that result to decide whether a certification must come first.
 * The disagree handler submits a refusal. Each call replaces both interceptors.
 */
package app.dorrotec.detail

import net.fenvinex.lastmile.riderplus.R
import net.fenvinex.lastmile.riderplus.common.model.CertResult
import net.fenvinex.lastmile.riderplus.presentation.fragment.settings.agreement.DorroTecDetailFragment
import net.fenvinex.lastmile.riderplus.widget.ClickInterceptRadioButton

internal class CertResultHandlerLambda(val fragment: DorroTecDetailFragment) : (CertResult?) -> Unit {
  override fun invoke(result: CertResult?) {
    fragment.requireView().findViewById<ClickInterceptRadioButton>(R.id.agreeRadioButton)!!.onInterceptPerformClick = AgreeClickLambda(this, result)
    fragment.requireView().findViewById<ClickInterceptRadioButton>(R.id.disagreeRadioButton)!!.onInterceptPerformClick = DisagreeClickLambda(this)
  }
}
