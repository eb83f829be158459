/*
 * Applied to a DialogConfig, it fills in the error alert: a fixed title resource, the `title` text
 * as the message, and a confirm button that may run confirmHandler.
 */
package app.error.dialog

import app.dialog.AlertButton
import app.dialog.DialogConfig
import net.fenvinex.lastmile.riderplus.R

class ErrorDialogConfig(
    private val title: String,
    private val confirmHandler: (() -> Unit)?,
    private val retryHandler: (() -> Unit)?
) : (DialogConfig) -> Unit {

    override fun invoke(config: DialogConfig) {
        config.cancelable = false
        config.titleResId = R.string.error_view_alert_title
        config.message = title

        // The confirm button is always set; if confirmHandler is null, pressing it runs no
        // callback.
        config.negativeButton = AlertButton(R.string.error_view_alert_confirm) {
            confirmHandler?.invoke()
        }
        // The retry button is only offered when a retry action was given
        if (retryHandler != null) {
            config.cancelAction = AlertButton(R.string.error_view_alert_retry) {
                retryHandler.invoke()
            }
        }
    }
}
