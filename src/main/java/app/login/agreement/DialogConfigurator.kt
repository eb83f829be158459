/*
 * Builds the setup for the certification-required dialog: its title and message resources, and one
 * button that runs the given callback when pressed.
 */
package app.login.agreement

import app.dialog.AlertButton
import app.dialog.DialogConfig
import net.fenvinex.lastmile.riderplus.R

internal fun dialogConfigurator(onPositiveClick: () -> Unit): DialogConfig.() -> Unit = {
    titleResId = R.string.sign_agreement_cert_required_title
    messageResId = R.string.sign_agreement_cert_required_message
    negativeButton = AlertButton(R.string.sign_agreement_cert_required_positive) { onPositiveClick() }
}
