package net.fenvinex.lastmile.riderplus.presentation.fragment.password.reset

import com.airbnb.mvrx.Async
import com.airbnb.mvrx.MvRxState
import com.airbnb.mvrx.Uninitialized
import java.util.Date

/**
 * authenticationNumberExpireAt is null until a number is sent again from this screen; until then
 * the expiry in the args counts.
 */
data class State(
    val authenticationNumberExpireAt: Date? = null,
    val sendAuthenticationNumberAsync: Async<Unit> = Uninitialized,
    val resetPasswordAsync: Async<Unit> = Uninitialized
) : MvRxState
