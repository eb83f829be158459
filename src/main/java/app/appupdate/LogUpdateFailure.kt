/*
 * Debug-logs a failed update-info fetch together with its throwable under the dialog fragment's
 * tag.
 */
package app.appupdate

import app.base.AppLog

object LogUpdateFailure : (Throwable) -> Unit {
  override fun invoke(err: Throwable) {
    AppLog.debug(
      message = "Failed to fetch app update info",
      tag = "InvalidAppVersionDialogFragment",
      throwable = err
    )
  }
}
