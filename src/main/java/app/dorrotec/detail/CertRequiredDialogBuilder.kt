/*
 * Configures the certification-required dialog's title, message and two buttons. Only the positive
 * button runs the supplied action, wrapped in InvokeActionLambda. AgreeClickLambda supplies
 * CertRequestLambda, so confirming opens the certification screen.
 */
package app.dorrotec.detail

import app.dialog.AlertButton
import app.dialog.DialogConfig
import net.fenvinex.lastmile.riderplus.R

internal class CertRequiredDialogBuilder(val action: () -> Unit) : (DialogConfig) -> Unit {
  override fun invoke(config: DialogConfig) {
    config.apply {
      titleResId = R.string.informed_agreement_detail_cert_required_title
      messageResId = R.string.informed_agreement_detail_cert_required_message
      positiveButton = AlertButton(R.string.informed_agreement_detail_cert_required_positive,
          InvokeActionLambda(this@CertRequiredDialogBuilder))
      negativeButton = AlertButton(R.string.informed_agreement_detail_cert_required_negative)
    }
  }
}
