/*
 * Checks for unread announcements through executeAsync and stores the outcome in the drawer state.
 */
package app.drawer

import com.airbnb.mvrx.Success
class DrawerStatusJob(val parent: AnnouncementsStateHandler) {

    suspend fun run() {
        val viewModel = parent.viewModel
        viewModel.executeAsync(
            viewModel.unreadAnnouncementChecker::hasUnreadAnnouncements,
            {
                // unreadAnnouncement takes the checker's value only on Success. announcementsAsync
                // records every result, including loading and failure.
                val nextState = when (it) {
                    is Success -> copy(unreadAnnouncement = it())
                    else -> this
                }
                nextState.copy(announcementsAsync = it)
            }
        )
    }
}
