/*
 * Holds the info screen's state: the loaded MyInfo, null by default, and the Async of its request.
 */
package net.fenvinex.lastmile.riderplus.presentation.fragment.myinfo

import com.airbnb.mvrx.Async
import com.airbnb.mvrx.MvRxState
import com.airbnb.mvrx.Uninitialized
import net.fenvinex.lastmile.riderplus.domain.model.MyInfo

data class State(
    val myInfo: MyInfo? = null,
    val myInfoAsync: Async<MyInfo> = Uninitialized
) : MvRxState
