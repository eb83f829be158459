/*
 * Reports whether any recent, unread, non-partner announcement exists, checking only the first 100
 * entries of page 0.
 */
package app.announcement.usecase

import app.repository.AnnouncementApi
import java.util.Date
import kotlinx.coroutines.rx2.await

class UnreadAnnouncementChecker(
  private val announcementRepository: AnnouncementApi,
) {
  /** 일주일 안에 올라온 읽지 않은 공지사항이 있는지 확인합니다. */
  suspend fun hasUnreadAnnouncements(): Boolean {
    // 604800000 ms equals seven days, so an unread item posted eight days ago does not count.
    val unreadAnnouncements = announcementRepository
      .listAnnouncements(0, 100)
      .await()
      .items
      .filter { !it.read && !it.partnersOnly && Date().time - it.timestamp.time <= 604800000 }

    return unreadAnnouncements.isNotEmpty()
  }

  companion object
}
