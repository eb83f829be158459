/*
 * Turns payment errors into user feedback for the KIS module fragment. KIS-specific exceptions get
 * toasts or a transaction-error dialog. Any other throwable goes to the shared DialogErrorHandler.
 * A separate entry point handles failures of the finishing request and always offers retry.
 */
package app.kis.payment

import androidx.annotation.StringRes
import net.fenvinex.lastmile.riderplus.R
import net.fenvinex.lastmile.riderplus.presentation.fragment.payment.kismodule.KisModuleFragment
import app.error.dialog.DialogErrorHandler
import app.error.remote.ErrorHost
import app.base.AppLog
import util.ViewUtils

class KisErrorResolver(
  private val fragment: KisModuleFragment,
  private val dialogErrorHandler: DialogErrorHandler
) {
  fun handleError(
    throwable: Throwable,
    onRetry: (() -> Unit)? = null,
    onConfirm: (() -> Unit)? = null
  ) {
    // Only onRetry reaches the generic handler for non-KIS errors; onConfirm is not used there.
    when (throwable) {
      is BaseKisException -> when (throwable) {
        is KisNotInstalledException -> {
          showToast(R.string.kis_not_installed)
          // After the toast, onConfirm runs, so the caller can leave the payment flow.
          onConfirm?.invoke()
        }
        is MinVersionException -> {
          showToast(R.string.kis_min_version_not_satisfied)
          onConfirm?.invoke()
        }
        is UnresolvedActionException -> {
          // Unlike the two cases above, this shows a toast only and calls neither callback.
          showToast(R.string.kis_failed_to_invoke)
        }
        is TransactionErrorException -> {
          // The message is formatted with the reply's raw code and message. Retry appears only if
          // the caller passed onRetry.
          ErrorHost.create(fragment).showErrorDialog(
            ErrorAlertConfigurer(
              message = fragment.getString(
                R.string.kis_failure_msg_transaction_error,
                throwable.response.replyRawCode,
                throwable.response.message
              ),
              onConfirm = onConfirm,
              onRetry = onRetry
            )
          )
        }
        else -> onConfirm?.invoke()
      }
      else -> dialogErrorHandler.showError(fragment, throwable, onRetry)
    }
  }

  private fun showToast(@StringRes messageRes: Int) {
    ViewUtils.showToast(fragment, messageRes)
  }

  /**
   * The error is only logged at debug level. The dialog always has a retry button, so the retry
   * callback is required.
   */
  fun handleFinishingError(
    throwable: Throwable,
    onRetry: () -> Unit
  ) {
    AppLog.debug(TAG, "Failed to FinishingTransactionRequest to Lastmile server: $throwable")
    ErrorHost.create(fragment).showErrorDialog(
      RetryAlertConfigurer(onRetry)
    )
  }

  companion object {
    private const val TAG = "KisModuleResolution"
  }
}
