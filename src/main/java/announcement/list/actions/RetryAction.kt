package announcement.list.actions

import com.airbnb.mvrx.MvRxState
import com.airbnb.mvrx.MvRxView
import net.fenvinex.lastmile.riderplus.presentation.fragment.announcement.list.AnnouncementListFragment

// Redraws the fragment whenever the view model's state changes.
class RetryAction(private val owner : AnnouncementListFragment.ViewModelInitializer) : (MvRxState) -> Unit {
    /**
     * The state argument is ignored. owner.fragment must implement MvRxView, or the cast throws.
     */
    override fun invoke(p1: MvRxState) {
        (owner.fragment as MvRxView).postInvalidate() }
}
