/*
 * Gives a named singleton that reads the nullable announcement from a State by delegating to
 * State::announcement.
 */
package app.announcement.detail.actions

import net.fenvinex.lastmile.riderplus.domain.model.Announcement
import net.fenvinex.lastmile.riderplus.presentation.fragment.announcement.detail.State
import kotlin.reflect.KProperty1

object AnnouncementProperty : KProperty1<State, Announcement?> by State::announcement
