package app.drawer

import net.fenvinex.lastmile.riderplus.presentation.fragment.drawer.DrawerFragment

/**
 * 읽지 않은 공지사항이나 캐시 조정 내역이 있으면 드로어 배지를 표시합니다.
 *
 * @param unreadAnnouncement 읽지 않은 공지사항 여부
 * @param unreadMcashAdjustment 읽지 않은 캐시 조정 내역 여부
 */
internal class DrawerBadgeVisibilityUpdater(
    private val fragment: DrawerFragment,
) : (Boolean, Boolean) -> Unit {

    override fun invoke(unreadAnnouncement: Boolean, unreadMcashAdjustment: Boolean) {
        // Pushes a value on every call, even when it has not changed. Either unread flag alone
        // shows the badge.
        fragment.drawerBadgeVisibilitySubject.onNext(unreadAnnouncement || unreadMcashAdjustment)
    }
}
