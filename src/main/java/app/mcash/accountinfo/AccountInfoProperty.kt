/*
 * Holds the State.accountInfo property reference. Its type is a nullable AccountInfo, so
 * subscribers that select it must handle a null value.
 */
package app.mcash.accountinfo

import net.fenvinex.lastmile.riderplus.presentation.fragment.mcash.accountinfo.AccountInfo
import net.fenvinex.lastmile.riderplus.presentation.fragment.mcash.accountinfo.State
import kotlin.reflect.KProperty1

object AccountInfoProperty {
    val instance: KProperty1<State, AccountInfo?> = State::accountInfo
}
