/*
 * Binds one LoginAgreement to a row view. The title is filled in, with a required label added for
 * REQUIRED agreements, and the description is set. Check box changes go to the replaceable
 * onCheckedChange callback and detail button clicks go to onDetailClick. Both callbacks start as
 * no-op defaults. The listeners read these properties only when an event fires, so callbacks
 * assigned after construction take effect.
 */
package app.login.agreement

import android.view.View
import android.widget.Button
import android.widget.CheckBox
import android.widget.CompoundButton
import android.widget.TextView
import kotlinx.android.extensions.LayoutContainer
import net.fenvinex.lastmile.riderplus.R
import net.fenvinex.lastmile.riderplus.domain.model.AgreementType
import net.fenvinex.lastmile.riderplus.domain.model.LoginAgreement
import util.ViewUtils

class AgreementViewHolder(
    override val containerView: View,
    val agreement: LoginAgreement
) : LayoutContainer {

  /**
   * Reports a change of the check box to onCheckedChange; kept so it can be detached and put back.
   */
  val checkedChangeListener = CompoundButton.OnCheckedChangeListener { _, isChecked -> this.onCheckedChange(agreement, isChecked) }

  init {
    // For example, a REQUIRED agreement titled "Terms" whose label resource reads "Required" shows
    // "Terms (Required)".
    containerView.findViewById<TextView>(R.id.agreementTitleText)!!.text =
        if (agreement.type == AgreementType.REQUIRED) {
          "${agreement.title} (${ViewUtils.getString(containerView, R.string.sign_agreement_label_required)})"
        } else {
          agreement.title
        }
    containerView.findViewById<TextView>(R.id.agreementDescText)!!.text = agreement.description
    // Check box clicks go through checkedChangeListener, which passes this row's agreement to the
    // current onCheckedChange.
    containerView.findViewById<CheckBox>(R.id.agreementCheckBox)!!
        .setOnCheckedChangeListener(checkedChangeListener)

    containerView.findViewById<Button>(R.id.detailButton)!!
        .setOnClickListener { this.onDetailClick(agreement) }
  }

  /**
   * Reads the check box itself each time, so it reflects user taps as well as programmatic
   * changes.
   */
  fun getAgreementChecked(): Boolean {
    return containerView.findViewById<CheckBox>(R.id.agreementCheckBox)!!.isChecked
  }

  /**
   * These are initialized after init runs, but init only installs listeners, so neither callback
   * is invoked before it is set.
   */
  var onCheckedChange: (LoginAgreement, Boolean) -> Unit = DefaultCheckedChangeAction.DEFAULT
  var onDetailClick: (LoginAgreement) -> Unit = DefaultDetailClickAction.DEFAULT

}
