/*
 * Loads one announcement by id through fetchAnnouncement, awaiting the Rx result in a coroutine
 * and returning it as is.
 */
package app.announcement.usecase

import app.repository.AnnouncementApi
import net.fenvinex.lastmile.riderplus.domain.model.Announcement
import kotlinx.coroutines.rx2.await

/**
 * 지정한 공지사항을 가져옵니다.
 */
class GetAnnouncementDetail(
  private val announcementRepository: AnnouncementApi,
) {
  suspend fun execute(announcementId: Long): Announcement =
    announcementRepository.fetchAnnouncement(announcementId).await()
}
