/*
 * Fills a dialog config for a login error with a fixed title, the given message and one negative
 * button.
 */
package app.login

import app.dialog.AlertButton
import app.dialog.DialogConfig
import net.fenvinex.lastmile.riderplus.R

class LoginErrorDialogBuilder(
    private val message: String
) : Function1<DialogConfig, Unit> {
    override fun invoke(config: DialogConfig) {
        config.run {
            titleResId = R.string.login_error_alert_title
            // The qualified this is needed because the config has its own message property, which
            // would otherwise shadow the constructor field.
            message = this@LoginErrorDialogBuilder.message
            negativeButton = AlertButton(R.string.login_error_alert_positive)
        }
    }
}
