package app.mcash.accountinfo

import kotlin.reflect.KProperty1
import net.fenvinex.lastmile.riderplus.presentation.fragment.mcash.accountinfo.AccountInfo
import net.fenvinex.lastmile.riderplus.presentation.fragment.mcash.accountinfo.State

/**
 * State.accountInfo 프로퍼티 참조
 */
object AccountInfoProperty2 : KProperty1<State, AccountInfo?> by State::accountInfo
