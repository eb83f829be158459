/*
 * Builds a page of domain announcements from a list response and tags it with the page and size
 * the caller requested.
 */
package app.sysavio

import io.reactivex.functions.Function
import net.fenvinex.android.network.lastmile.agent.model.FindAnnouncementsRes
import net.fenvinex.lastmile.riderplus.domain.model.Announcement
import net.fenvinex.lastmile.riderplus.domain.model.PagedEntries

class PagedAnnouncementsMapper(
    private val page: Int,
    private val size: Int
) : Function<FindAnnouncementsRes, PagedEntries<Announcement>> {
    override fun apply(response: FindAnnouncementsRes): PagedEntries<Announcement> {
        // endOfList is the negation of hasNext, so a response with hasNext false marks the last
        // page. A null announcements list throws NullPointerException.
        return PagedEntries(
                items = response.announcements!!.map { it.toAnnouncement() },
                page = page,
                pageSize = size,
                endOfList = !response.hasNext
        )
    }
}
