/*
 * Shows the fragment's loading indicator while the refresh state is Loading and hides it for every
 * other state.
 */
package announcement.list.actions

import com.airbnb.mvrx.Async
import com.airbnb.mvrx.Loading
import net.fenvinex.lastmile.riderplus.presentation.fragment.announcement.list.AnnouncementListFragment

class RefreshStateHandler(private val fragment: AnnouncementListFragment) : (Async<*>) -> Unit {
    override fun invoke(async: Async<*>) {
        fragment.setLoadingVisible(async is Loading)
    }
}
