/*
 * A singleton KProperty1 that reads State.announcement, forwarding every get and reflective call
 * to the State::announcement reference.
 */
package app.announcement.detail.actions

import net.fenvinex.lastmile.riderplus.domain.model.Announcement
import net.fenvinex.lastmile.riderplus.presentation.fragment.announcement.detail.State
import kotlin.reflect.KProperty1

object AnnouncementValueProperty : KProperty1<State, Announcement?> by State::announcement
