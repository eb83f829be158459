/*
 * For each pick-up delay time event, appends a PickUpDelayTimeStateHandler carrying that value to
 * the view model's stateHandlers list instead of changing state directly.
 */
package app.drawer

import kotlinx.coroutines.flow.collect
import net.fenvinex.lastmile.riderplus.presentation.fragment.drawer.DrawerFragment

class PickUpDelayTimeCollector(private val fragment: DrawerFragment) {
    suspend fun collect() {
        val subscribeUseCase = fragment.pickUpDelayTimeUpdatedSubscribeUseCase
        subscribeUseCase.channel.flow().collect {
            val viewModel = fragment.viewModel
            viewModel.stateHandlers.add(PickUpDelayTimeStateHandler(viewModel, it))
        }
    }
}
