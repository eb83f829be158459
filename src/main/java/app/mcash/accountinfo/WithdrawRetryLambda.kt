/*
 * Ignores the state it receives and asks the initializer's host to post an invalidate. The cast
 * throws if the host is not an MvRxView.
 */
package app.mcash.accountinfo

import com.airbnb.mvrx.MvRxState
import net.fenvinex.lastmile.riderplus.presentation.fragment.mcash.accountinfo.McashAccountInfoFragment

class WithdrawRetryLambda(private val initializer: McashAccountInfoFragment.ViewModelInitializer) : (MvRxState) -> Unit {

    override fun invoke(state: MvRxState) {
        (initializer.host as com.airbnb.mvrx.MvRxView).postInvalidate()
    }
}
