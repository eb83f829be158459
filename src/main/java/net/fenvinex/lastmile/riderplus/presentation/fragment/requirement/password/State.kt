/*
 * Keeps only the password-change submit progress, which starts as Uninitialized.
 */
package net.fenvinex.lastmile.riderplus.presentation.fragment.requirement.password

import com.airbnb.mvrx.Async
import com.airbnb.mvrx.MvRxState
import com.airbnb.mvrx.Uninitialized

data class State(
    val submitAsync: Async<Unit> = Uninitialized,
) : MvRxState
