/*
 * Turns a find-announcement response into a domain Announcement and fails with
 * NullPointerException when the response has no announcement.
 */
package app.sysavio

import io.reactivex.functions.Function
import net.fenvinex.android.network.lastmile.agent.model.FindAnnouncementRes
import net.fenvinex.lastmile.riderplus.domain.model.Announcement

object FindAnnouncementMapper : Function<FindAnnouncementRes, Announcement> {
    override fun apply(response: FindAnnouncementRes): Announcement {
        return response.announcement!!.toAnnouncement()
    }
}
