/*
 * Fills a non-cancelable error dialog with a fixed title, the given message, a confirm button and
 * an optional retry action.
 */
package app.kis.payment

import app.dialog.AlertButton
import app.dialog.DialogConfig
import net.fenvinex.lastmile.riderplus.R

internal class ErrorAlertConfigurer(
  private val message: String,
  private val onConfirm: (() -> Unit)?,
  private val onRetry: (() -> Unit)?
) : (DialogConfig) -> Unit {
  override fun invoke(config: DialogConfig) {
    config.apply {
      cancelable = false
      titleResId = R.string.error_view_alert_title
      // Inside apply the receiver is config, so the constructor's message is reached through the
      // outer this.
      config.message = this@ErrorAlertConfigurer.message
      // The confirm button is always added; its callback may be null, and then the click does
      // nothing extra.
      negativeButton = AlertButton(R.string.error_view_alert_confirm) { onConfirm?.invoke() }
      // The retry action is attached only when a retry callback was supplied.
      if (onRetry != null) {
        cancelAction = AlertButton(R.string.error_view_alert_retry, onRetry)
      }
    }
  }
}
