/*
 * Routes a Throwable to a snackbar. One RemoteException2 type gets its own indefinite not-found
 * message with a retry action. Every other error goes to the fragment's general snackbar error
 * resolution, with the same retry callback.
 */
package app.announcement.detail.actions

import app.error.RemoteException2
import app.ui.click.RetryNoticeSnackbar
import com.google.android.material.snackbar.Snackbar
import net.fenvinex.lastmile.riderplus.R
import net.fenvinex.lastmile.riderplus.presentation.common.SnackbarHolder
import net.fenvinex.lastmile.riderplus.presentation.fragment.announcement.detail.AnnouncementDetailFragment

class ErrorSnackbarHandler(
    private val fragment: AnnouncementDetailFragment,
    private val retry: () -> Unit
) : (Throwable) -> Unit {
    override fun invoke(throwable: Throwable) {
        // The safe cast gives null for anything that is not a RemoteException2, so those
        // throwables always reach the else branch.
        val re2 = throwable as? RemoteException2
        // Error type with ordinal 4 is reported as a missing announcement
        if (re2?.type?.ordinal == 4) {
            val snackbarHolder: SnackbarHolder = fragment.snackbarHolder.value
            val action = RetryNoticeSnackbar(retry)
            val message = fragment.requireContext()
                .getString(R.string.announcement_detail_error_not_found)
            // LENGTH_INDEFINITE keeps the message on screen until it is dismissed or replaced.
            // RetryNoticeSnackbar wraps retry as the snackbar action.
            snackbarHolder.show(message, Snackbar.LENGTH_INDEFINITE, action)
        } else {
            // The fragment's shared error resolution decides how all other failures are shown, and
            // it receives the original throwable unchanged.
            fragment.snackbarErrorResolution.showError(
                fragment, fragment.snackbarHolder.value, throwable, retry
            )
        }
    }
}
