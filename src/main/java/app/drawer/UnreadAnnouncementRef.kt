package app.drawer

import net.fenvinex.lastmile.riderplus.presentation.fragment.drawer.State

/**
 * 읽지 않은 공지사항 여부를 뷰 상태에서 참조합니다.
 */
internal object UnreadAnnouncementRef {
    /**
     * Property reference for selecting unreadAnnouncement from State in subscriptions.
     */
    val instance = (State::unreadAnnouncement)
}
