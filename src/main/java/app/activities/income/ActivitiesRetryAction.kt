/*
 * Responds to a state callback by asking the host MvRx view to post an invalidate, ignoring the
 * state it receives.
 */
package app.activities.income

import com.airbnb.mvrx.MvRxState
import net.fenvinex.lastmile.riderplus.presentation.fragment.activities.ActivitiesFragment.ViewModelLazyInitializer
import com.airbnb.mvrx.MvRxView
internal class ActivitiesRetryAction(
    private val initializer: ViewModelLazyInitializer
) : (MvRxState) -> Unit {
    override fun invoke(state: MvRxState) {
        (initializer.host as MvRxView).postInvalidate()
    }
}
