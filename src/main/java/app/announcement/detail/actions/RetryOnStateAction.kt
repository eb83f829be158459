/*
 * Asks the MvRx view to redraw each time it is invoked, ignoring the state it receives.
 */
package app.announcement.detail.actions

import com.airbnb.mvrx.MvRxState
import com.airbnb.mvrx.MvRxView
class RetryOnStateAction(private val owner: MvRxView) : (MvRxState) -> Unit {
    override fun invoke(state: MvRxState) {
        owner.postInvalidate()
    }
}
