/*
 * changePasswordAsync defaults to Uninitialized, the value before any change-password request
 * starts.
 */
package net.fenvinex.lastmile.riderplus.presentation.fragment.password.change

import com.airbnb.mvrx.Async
import com.airbnb.mvrx.MvRxState
import com.airbnb.mvrx.Uninitialized

data class State(val changePasswordAsync: Async<Unit> = Uninitialized) : MvRxState
