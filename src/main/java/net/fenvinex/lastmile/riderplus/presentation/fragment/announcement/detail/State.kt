/*
 * Immutable screen state: the announcement if known, plus the async status of loading it and of
 * marking it read, both starting Uninitialized.
 */
package net.fenvinex.lastmile.riderplus.presentation.fragment.announcement.detail

import com.airbnb.mvrx.Async
import com.airbnb.mvrx.MvRxState
import com.airbnb.mvrx.Uninitialized
import net.fenvinex.lastmile.riderplus.domain.model.Announcement

data class State(
  val announcementId: Long,
  val announcement: Announcement? = null,
  val refreshAsync: Async<Announcement> = Uninitialized,
  val markAsReadAsync: Async<Announcement> = Uninitialized
) : MvRxState {
  /**
   * MvRx calls this with the fragment's args, so a passed announcement is shown at once without
   * waiting for a load.
   */
  constructor(args: AnnouncementDetailArgs) : this(
    announcementId = args.announcementId,
    announcement = args.announcement
  )
}
