/*
 * A KProperty1 object delegating all members to State::modifiedPeriod, reading the flag.
 */
package app.mcash.history

import kotlin.reflect.KProperty1
import net.fenvinex.lastmile.riderplus.presentation.fragment.mcash.history.State

internal object ModifiedPeriodProperty : KProperty1<State, Boolean> by State::modifiedPeriod
