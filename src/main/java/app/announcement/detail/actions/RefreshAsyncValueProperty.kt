/*
 * Reads State.refreshAsync through a named singleton, forwarding all KProperty1 behaviour to the
 * State::refreshAsync reference.
 */
package app.announcement.detail.actions

import com.airbnb.mvrx.Async
import net.fenvinex.lastmile.riderplus.domain.model.Announcement
import net.fenvinex.lastmile.riderplus.presentation.fragment.announcement.detail.State
import kotlin.reflect.KProperty1

object RefreshAsyncValueProperty : KProperty1<State, Async<Announcement>> by State::refreshAsync
