/*
 * Holds all loaded announcements together with the paging position of the last fetched page.
 */
package net.fenvinex.lastmile.riderplus.presentation.fragment.announcement.list

import net.fenvinex.lastmile.riderplus.domain.model.Announcement

data class PagedAnnouncementData(
    val announcements: List<Announcement>,
    val page: Int,
    val pageSize: Int,
    val endOfList: Boolean
)
