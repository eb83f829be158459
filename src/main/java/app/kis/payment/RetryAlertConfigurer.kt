/*
 * Configures the non-cancelable dialog shown when the finishing request fails. It has a fixed
 * title and message, and its single button runs the retry callback.
 */
package app.kis.payment

import app.dialog.AlertButton
import app.dialog.DialogConfig
import net.fenvinex.lastmile.riderplus.R

internal class RetryAlertConfigurer(val onRetry: () -> Unit) :
  (DialogConfig) -> Unit {
  override fun invoke(config: DialogConfig) {
    config.apply {
      cancelable = false
      titleResId = R.string.error_view_alert_title
      messageResId = R.string.error_view_alert_finishing_transaction_request_message
      // Retry is placed on the negative button, and there is no other button, so retrying is the
      // only way out.
      negativeButton = AlertButton(R.string.error_view_alert_retry, onRetry)
    }
  }
}
