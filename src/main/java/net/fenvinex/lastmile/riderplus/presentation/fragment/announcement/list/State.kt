/*
 * Screen state: the list, plus separate async status for refresh and for load-more.
 */
package net.fenvinex.lastmile.riderplus.presentation.fragment.announcement.list

import com.airbnb.mvrx.Async
import com.airbnb.mvrx.MvRxState
import com.airbnb.mvrx.Uninitialized

/**
 * listData stays null until the first page arrives, and both loads start Uninitialized.
 */
data class State(
    val listData: PagedAnnouncementData? = null,
    val listDataRefreshAsync: Async<PagedAnnouncementData> = Uninitialized,
    val listDataLoadMoreAsync: Async<PagedAnnouncementData> = Uninitialized
) : MvRxState
