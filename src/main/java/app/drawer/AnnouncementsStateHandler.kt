/*
 * A callback on drawer state that launches a DrawerStatusJob in the view model's coroutine scope.
 * It first checks that the announcements request is not already Loading.
 */
package app.drawer

import androidx.lifecycle.viewModelScope
import com.airbnb.mvrx.Loading
import kotlinx.coroutines.launch
import net.fenvinex.lastmile.riderplus.presentation.fragment.drawer.DrawerViewModel
import net.fenvinex.lastmile.riderplus.presentation.fragment.drawer.State

class AnnouncementsStateHandler(val viewModel: DrawerViewModel) : (State) -> Unit {
    override fun invoke(state: State) {
        // While announcements are Loading, a repeat call starts no second job.
        if (state.announcementsAsync !is Loading) {
            viewModel.viewModelScope.launch {
                DrawerStatusJob(this@AnnouncementsStateHandler).run()
            }
        }
    }
}
