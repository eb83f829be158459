/*
 * Fills a dialog config for an unhandled Google Play error with a title, a message and a terminate
 * button that runs ExitAppAction.
 */
package app.inprogress.map.lambdas

import app.dialog.AlertButton
import app.dialog.DialogConfig
import net.fenvinex.lastmile.riderplus.R

class ErrorDialogBuilder(val controller: MapDialogHolder)
    : Function1<DialogConfig, Unit> {
    override fun invoke(config: DialogConfig) {
        config.titleResId = R.string.main_google_play_unhandled_error_title
        config.messageResId = R.string.main_google_play_unhandled_error_msg

        config.negativeButton = AlertButton(
            R.string.terminate,
            ExitAppAction(this)
        )
        // Cancelable is cleared so the dialog is not meant to close without the button.
        config.cancelable = false
    }
}
