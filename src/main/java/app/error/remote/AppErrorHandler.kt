/*
 * Handles fatal remote errors on an ErrorHost. An invalid app version opens the update dialog. An
 * unauthorized response or an invalid signature opens a blocking error dialog whose single button
 * either logs out and restarts the app, or closes it.
 */
package app.error.remote

import app.appupdate.InvalidAppVersionDialogFragment
import app.auth.session.DirectLogoutHandler
import app.dialog.AlertButton
import net.fenvinex.lastmile.riderplus.R
import net.fenvinex.lastmile.riderplus.domain.model.LogoutCause

class AppErrorHandler<T : ErrorHost>(
    private val logoutUseCase: DirectLogoutHandler
) : OrderActionListener<T> {

    override fun onInvalidAppVersion(view: T) {
        InvalidAppVersionDialogFragment.showOn(view.childFragmentManager)
    }

    fun onUnauthorized(view: T) {
        view.showErrorDialog {
            titleResId = R.string.error_view_alert_title
            messageResId = R.string.error_resolution_fatal_unauthorized
            // The button logs out before restarting, so the restarted app does not come back with
            // the old session.
            negativeButton = AlertButton(
                textResId = R.string.error_view_alert_confirm,
                dismissOnClicked = false,
                onClicked = {
                    logoutUseCase.handle(LogoutCause.USER_INTENTION)
                    view.restartApp()
                }
            )

            // Back presses and outside taps can't dismiss the dialog, so the button is the only
            // way out.
            cancelable = false
        }
    }

    override fun onInvalidAppSignature(view: T) {
        view.showErrorDialog {
            titleResId = R.string.error_view_alert_title
            messageResId = R.string.error_resolution_fatal_invalid_app_signature
            negativeButton = AlertButton(
                textResId = R.string.error_view_alert_confirm,
                dismissOnClicked = false,
                onClicked = { view.closeApp() }
            )

            cancelable = false
        }
    }
}
