/*
 * A KProperty1 object that delegates every member to State::from, reading a State's from date.
 */
package app.mcash.history

import java.util.Date
import kotlin.reflect.KProperty1
import net.fenvinex.lastmile.riderplus.presentation.fragment.mcash.history.State

internal object FromDateProperty : KProperty1<State, Date> by State::from
