/*
 * Delegates all KProperty1 members to State::to, so get(state) returns that state's to date.
 */
package app.mcash.history

import java.util.Date
import kotlin.reflect.KProperty1
import net.fenvinex.lastmile.riderplus.presentation.fragment.mcash.history.State

internal object ToDatePropertyRef : KProperty1<State, Date> by State::to
