/*
 * Configures a non-cancelable dialog that reports a rooted phone. Its one button, labeled with the
 * positive-text resource but set as the negative button, closes the app through
 * RootedDeviceExitAction.
 */
package app.splash.update

import app.dialog.AlertButton
import app.dialog.DialogConfig
import app.error.remote.ErrorHost
import net.fenvinex.lastmile.riderplus.R

internal class RootedDialogBuilder(
    val view: ErrorHost
) : (DialogConfig) -> Unit {

    override fun invoke(dialog: DialogConfig) {
        dialog.run {
            titleResId = R.string.splash_phone_is_rooted_dialog_title

            messageResId = R.string.splash_phone_is_rooted_dialog_message

            negativeButton = AlertButton(
                resId = R.string.splash_phone_is_rooted_dialog_positive,
                action = RootedDeviceExitAction(this@RootedDialogBuilder)
            )

            // With cancelable set to false, the exit button is the only action this builder sets
            // on the dialog.
            cancelable = false
        }
    }
}
