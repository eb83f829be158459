/*
 * State listener that ignores the state it receives and calls postInvalidate on the initializer's
 * fragment, so the view redraws on every state delivery.
 */
package app.myinfo

import com.airbnb.mvrx.MvRxState
import com.airbnb.mvrx.MvRxView
import net.fenvinex.lastmile.riderplus.presentation.fragment.myinfo.MyInfoFragment.ViewModelInitializer

class MyInfoRefreshAction(
    val owner: ViewModelInitializer
) : Function1<MvRxState, Unit> {
    override fun invoke(state: MvRxState) = (owner.fragment as MvRxView).postInvalidate()
}
