/*
 * Tracks the one authentication-number request, which stays Uninitialized until the first send.
 */
package net.fenvinex.lastmile.riderplus.presentation.fragment.password.find

import app.feature.password.find.AuthenticationNumberInfo
import com.airbnb.mvrx.Async
import com.airbnb.mvrx.MvRxState
import com.airbnb.mvrx.Uninitialized

data class State(
    val sendAuthenticationNumberAsync: Async<AuthenticationNumberInfo> = Uninitialized
) : MvRxState
