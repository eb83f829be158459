/*
 * Shows a refresh failure through the fragment's snackbarErrorResolution and passes a retry action
 * that reaches the fragment through this handler.
 */
package announcement.list.actions

import net.fenvinex.lastmile.riderplus.presentation.fragment.announcement.list.AnnouncementListFragment

class RefreshErrorHandler(val fragment: AnnouncementListFragment) : (Throwable) -> Unit {
    override fun invoke(throwable: Throwable) {
        fragment.snackbarErrorResolution.showError(fragment, fragment.snackbarHolder.value, throwable, RefreshRetryAction(this))
    }
}
