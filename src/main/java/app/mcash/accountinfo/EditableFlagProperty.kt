/*
 * Exposes the State.editable property reference for subscribers that select the edit-mode flag.
 */
package app.mcash.accountinfo

import net.fenvinex.lastmile.riderplus.presentation.fragment.mcash.accountinfo.State
import kotlin.reflect.KProperty1

object EditableFlagProperty {
    val instance: KProperty1<State, Boolean> = State::editable
}
