/*
 * Holds the same State.editable reference as EditableFlagProperty, typed as KProperty1 of State to
 * Boolean.
 */
package app.mcash.accountinfo

import net.fenvinex.lastmile.riderplus.presentation.fragment.mcash.accountinfo.State
import kotlin.reflect.KProperty1

object EditableProperty {
    val instance: KProperty1<State, Boolean> = State::editable
}
