/*
 * Fetches one page of announcements and drops partner-only entries, so a page can hold fewer than
 * size items.
 */
package app.announcement.usecase

import app.repository.AnnouncementApi
import net.fenvinex.lastmile.riderplus.domain.model.Announcement
import net.fenvinex.lastmile.riderplus.domain.model.PagedEntries
import kotlinx.coroutines.rx2.await

class GetAnnouncementPage(
  private val announcementRepository: AnnouncementApi,
) {
  suspend fun execute(page: Int, size: Int): PagedEntries<Announcement> {
    return announcementRepository.listAnnouncements(page, size)
      .await()
      .run {
        // Copy keeps the other paging fields as the server returned them; only items is replaced.
        copy(
          items = items.filter { !it.partnersOnly },
        )
      }
  }

  companion object
}
