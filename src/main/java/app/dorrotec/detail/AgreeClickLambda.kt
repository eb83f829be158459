package app.dorrotec.detail

import app.analytics.category.EnvironmentSettingsScreen
import net.fenvinex.lastmile.riderplus.common.model.CertResult
import util.ViewUtils

/**
 * Holds the cert result captured when the handler was bound, and keeps acting on that value until
 * the handler binds a new one.
 */
internal class AgreeClickLambda(val owner: CertResultHandlerLambda, val certResult: CertResult?) : () -> Boolean {
  override fun invoke(): Boolean {
    EnvironmentSettingsScreen.createEvent("동의함").apply { label = "약관_정보" }.show()

    // Agreeing first asks for a certification when the agreement requires one and none was done yet.
    if (owner.fragment.args.agreement.certificationRequired && certResult == null) {
      ViewUtils.showDialog(owner.fragment, CertRequiredDialogBuilder(CertRequestLambda(this)))
    } else {
      owner.fragment.viewModel.submitAgreement(true)
    }

    return true
  }
}
