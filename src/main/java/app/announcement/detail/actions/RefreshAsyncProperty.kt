/*
 * A singleton property for State.refreshAsync, the Async result of fetching the announcement,
 * delegating to State::refreshAsync.
 */
package app.announcement.detail.actions

import com.airbnb.mvrx.Async
import net.fenvinex.lastmile.riderplus.domain.model.Announcement
import net.fenvinex.lastmile.riderplus.presentation.fragment.announcement.detail.State
import kotlin.reflect.KProperty1

object RefreshAsyncProperty : KProperty1<State, Async<Announcement>> by State::refreshAsync
