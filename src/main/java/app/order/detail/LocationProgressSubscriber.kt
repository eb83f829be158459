/*
 * Collects the location progress flow and forwards each emitted locationProgress to
 * updateLocation. The call suspends until the flow ends or the calling coroutine is cancelled.
 */
package app.order.detail

import kotlinx.coroutines.flow.collect

class LocationProgressSubscriber(private val viewModel: OrderCommonDetailFragment) {

    suspend operator fun invoke() {
        val progressFlow = viewModel.locationProgressUpdatedSubscribeUseCase.progressFlow()
        progressFlow.collect {
            viewModel.updateLocation(it.locationProgress)
        }
    }
}
