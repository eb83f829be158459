package app.login.agreement

import android.view.View
import android.widget.Button
import android.widget.CheckBox
import android.widget.TextView
import kotlinx.android.extensions.LayoutContainer
import net.fenvinex.lastmile.riderplus.R
import net.fenvinex.lastmile.riderplus.domain.model.AgreementType
import net.fenvinex.lastmile.riderplus.domain.model.LoginAgreement
import util.getString

class AgreementViewHolder(
    override val containerView: View,
    private val agreement: LoginAgreement
) : LayoutContainer {

  init {
    // Required agreements get the required label in parentheses, e.g. "Title (label)"; optional
    // ones show the bare title.
    containerView.findViewById<TextView>(R.id.agreementTitleText).text =
        if (agreement.type == AgreementType.REQUIRED) {
          "${agreement.title} (${containerView.getString(R.string.sign_agreement_label_required)})"
        } else {
          agreement.title
        }
    containerView.findViewById<TextView>(R.id.agreementDescText).text = agreement.description
    // Listeners read onCheckedChange and onDetailClick when they fire, so handlers assigned after
    // construction still apply.
    containerView.findViewById<CheckBox>(R.id.agreementCheckBox)
        .setOnCheckedChangeListener { _, isChecked -> this.onCheckedChange(agreement, isChecked) }

    containerView.findViewById<Button>(R.id.detailButton)
        .setOnClickListener { this.onDetailClick(agreement) }
  }

  /**
   * Reads the checkbox itself; no separate checked state is kept.
   */
  fun isAgreementChecked(): Boolean {
    return containerView.findViewById<CheckBox>(R.id.agreementCheckBox).isChecked
  }

  /**
   * Set before any click can fire; the defaults do nothing.
   */
  var onCheckedChange: (LoginAgreement, Boolean) -> Unit = DefaultCheckedChangeAction.DEFAULT
  var onDetailClick: (LoginAgreement) -> Unit = DefaultDetailClickAction.DEFAULT

}
