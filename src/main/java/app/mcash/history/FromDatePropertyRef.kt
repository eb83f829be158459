/*
 * Delegates all KProperty1 members to State::from, so get(state) returns that state's from date.
 */
package app.mcash.history

import java.util.Date
import kotlin.reflect.KProperty1
import net.fenvinex.lastmile.riderplus.presentation.fragment.mcash.history.State

internal object FromDatePropertyRef : KProperty1<State, Date> by State::from
