package app.activities.income

import com.airbnb.mvrx.MvRxState
import net.fenvinex.lastmile.riderplus.presentation.fragment.activities.ActivitiesFragment.ViewModelLazyInitializer
import q1.a.a.b0

internal class ActivitiesRetryAction(
    private val initializer: ViewModelLazyInitializer
) : (MvRxState) -> Unit {
    /**
     * The state argument is ignored; the retry depends only on the initializer's host.
     */
    override fun invoke(state: MvRxState) {
        (initializer.host as b0).W()
    }
}
