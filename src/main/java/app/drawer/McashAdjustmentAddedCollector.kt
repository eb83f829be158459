/*
 * Collects adjustment-added events from the fragment's subscription flow and, for each one, sets
 * unreadMcashAdjustment to true in the drawer state, ignoring the event's payload.
 */
package app.drawer

import kotlinx.coroutines.flow.collect
import net.fenvinex.lastmile.riderplus.presentation.fragment.drawer.DrawerFragment

class McashAdjustmentAddedCollector(private val fragment: DrawerFragment) {
    suspend fun collect() {
        val subscribeUseCase = fragment.mcashAdjustmentAddedSubscribeUseCase
        subscribeUseCase.channel.flow().collect {
            fragment.viewModel.setStateAction { copy(unreadMcashAdjustment = true) }
        }
    }
}
