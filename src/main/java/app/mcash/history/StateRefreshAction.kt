/*
 * Ignores the given state and calls postInvalidate on the callback's host, which must be an
 * MvRxView or the cast throws.
 */
package app.mcash.history

import com.airbnb.mvrx.MvRxState
import net.fenvinex.lastmile.riderplus.presentation.fragment.mcash.history.McashHistoryFragment
import com.airbnb.mvrx.MvRxView
internal class StateRefreshAction(private val fragmentCallback: McashHistoryFragment.FragmentCallback) : (
    MvRxState
) -> Unit {
    override fun invoke(state: MvRxState) {
        (fragmentCallback.host as MvRxView).postInvalidate()
    }
}
