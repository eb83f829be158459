/*
 * Copies the auto-assigning flag from each logged-in-user update into the drawer view model's
 * state.
 */
package app.drawer

import kotlinx.coroutines.flow.collect
import net.fenvinex.lastmile.riderplus.presentation.fragment.drawer.DrawerFragment

class AutoAssignSubscriber(val fragment: DrawerFragment) {
    /**
     * Flow.collect suspends until the flow completes or the coroutine is cancelled.
     */
    suspend fun collect() {
        fragment.loggedInUserUpdatedSubscribeUseCase
            .flow()
            .collect {
                val autoAssignEnabled = it.curr.autoAssigningEnabled
                fragment.viewModel.setStateAction { copy(autoAssigningEnabled = autoAssignEnabled) }
            }
    }
}
