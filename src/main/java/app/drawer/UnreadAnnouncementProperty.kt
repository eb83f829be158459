/*
 * Typed reference to State.unreadAnnouncement, usable wherever a KProperty1 is expected.
 */
package app.drawer

import kotlin.reflect.KProperty1
import net.fenvinex.lastmile.riderplus.presentation.fragment.drawer.State

val UnreadAnnouncementProperty: KProperty1<State, Boolean> = State::unreadAnnouncement
