package app.drawer

import q1.a.a.q0

class DrawerStatusJob(val parent: AnnouncementsStateHandler) {

    suspend fun run() {
        val viewModel = parent.viewModel
        viewModel.executeAsync(
            viewModel.unreadAnnouncementChecker::invoke,
            {
                // unreadAnnouncement changes only on a q0 result; unreadAnnouncementAsync records
                // every result.
                val nextState = when (it) {
                    is q0 -> copy(unreadAnnouncement = it.b)
                    else -> this
                }
                nextState.copy(unreadAnnouncementAsync = it)
            }
        )
    }
}
