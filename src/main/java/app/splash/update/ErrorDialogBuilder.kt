/*
 * Fills a DialogConfig with an error title, the given message and buttons that depend on whether a
 * retry callback exists. The dialog is never cancelable. Each button's ViewActionHandler gets this
 * builder as its owner and a distinct what code: 0, 1 or 2.
 */
package app.splash.update

import app.dialog.AlertButton
import app.dialog.DialogConfig
import app.error.remote.ErrorHost
import net.fenvinex.lastmile.riderplus.R
import unnamed.ViewActionHandler

internal class ErrorDialogBuilder(
    val view: ErrorHost,
    val message: String,
    val onRetry: (() -> Unit)?
) : (DialogConfig) -> Unit {

    override fun invoke(dialog: DialogConfig) {
        dialog.run {
            titleResId = R.string.error_view_alert_title
            // The qualifier is needed because inside dialog.run a bare message would read the
            // config's own property, not this builder's text.
            this.message = this@ErrorDialogBuilder.message

            // also returns the non-null onRetry, so the run branch executes only when onRetry is
            // null; it then shows a single terminate button.
            onRetry?.also {
                negativeButton = AlertButton(
                    resId = R.string.error_view_alert_retry,
                    action = ViewActionHandler(
                        what = 0,
                        owner = this@ErrorDialogBuilder
                    )
                )

                cancelAction = AlertButton(
                    resId = R.string.splash_error_view_alert_terminate,
                    action = ViewActionHandler(
                        what = 1,
                        owner = this@ErrorDialogBuilder
                    )
                )
            } ?: run {
                negativeButton = AlertButton(
                    resId = R.string.splash_error_view_alert_terminate,
                    action = ViewActionHandler(
                        what = 2,
                        owner = this@ErrorDialogBuilder
                    )
                )
            }

            cancelable = false
        }
    }
}
