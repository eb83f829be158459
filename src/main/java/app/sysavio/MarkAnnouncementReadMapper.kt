/*
 * Converts the announcement inside a mark-as-read response into a domain Announcement, using the
 * same toAnnouncement conversion as the other announcement mappers.
 */
package app.sysavio

import io.reactivex.functions.Function
import net.fenvinex.android.network.lastmile.agent.model.MarkAnnouncementReadRes
import net.fenvinex.lastmile.riderplus.domain.model.Announcement

object MarkAnnouncementReadMapper : Function<MarkAnnouncementReadRes, Announcement> {
    override fun apply(response: MarkAnnouncementReadRes): Announcement {
        return response.announcement.toAnnouncement()
    }
}
