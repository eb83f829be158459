/*
 * Screen state holding the agreements request result, Uninitialized before any load updates it.
 */
package net.fenvinex.lastmile.riderplus.presentation.fragment.settings.info

import com.airbnb.mvrx.Async
import com.airbnb.mvrx.MvRxState
import com.airbnb.mvrx.Uninitialized
import net.fenvinex.lastmile.riderplus.domain.model.DorroTec

data class State(
    val agreementsAsync: Async<List<DorroTec>> = Uninitialized
) : MvRxState
