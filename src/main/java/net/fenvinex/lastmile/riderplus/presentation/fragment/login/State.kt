package net.fenvinex.lastmile.riderplus.presentation.fragment.login

import com.airbnb.mvrx.Async
import com.airbnb.mvrx.MvRxState
import com.airbnb.mvrx.Uninitialized
import net.fenvinex.lastmile.riderplus.domain.model.LoggedInUser

/**
 * The login screen's state: the sign-in request, Uninitialized until the first submit.
 */
data class State(
    val loginAsync: Async<LoggedInUser> = Uninitialized
) : MvRxState
