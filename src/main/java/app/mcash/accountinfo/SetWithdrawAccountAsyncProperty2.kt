package app.mcash.accountinfo

import com.airbnb.mvrx.Async
import kotlin.reflect.KProperty1
import net.fenvinex.lastmile.riderplus.presentation.fragment.mcash.accountinfo.State

/**
 * State.setWithdrawAccountAsync 프로퍼티 참조
 */
object SetWithdrawAccountAsyncProperty2 : KProperty1<State, Async<*>> by State::setWithdrawAccountAsync
