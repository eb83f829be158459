package app.kis.payment

import com.airbnb.mvrx.MvRxState
import mvrx.support.FragmentHost

class DismissStateHandler(
    private val owner: FragmentHost
) : (MvRxState) -> Unit {
    /**
     * The state is ignored; any state just invalidates the host.
     */
    override fun invoke(state: MvRxState) {
        owner.invalidate()
    }
}
