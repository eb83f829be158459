/*
 * Opens the certification screen from the fragment reached through the agree-click handler that
 * created it.
 */
package app.dorrotec.detail

import net.fenvinex.lastmile.riderplus.presentation.fragment.settings.agreement.DorroTecDetailFragment

internal class CertRequestLambda(val owner: AgreeClickLambda) : () -> Unit {
  override fun invoke() {
    DorroTecDetailFragment.navigateToCert(owner.owner.fragment)
  }
}
