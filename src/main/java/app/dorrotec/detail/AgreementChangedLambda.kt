/*
 * Reports back to the previous screen that the agreement changed, as a navigation result of true
 * under the "changed_agreement" key.
 */
package app.dorrotec.detail

import net.fenvinex.lastmile.riderplus.presentation.fragment.settings.agreement.DorroTecDetailFragment
import util.ViewUtils

internal class AgreementChangedLambda(val fragment: DorroTecDetailFragment) : (Unit) -> Unit {
  override fun invoke(signed: Unit) {
    ViewUtils.setNavigationResult(fragment, "changed_agreement", true)
  }
}
