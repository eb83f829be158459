package app.order.usecase

import app.repository.OrderTracker

class InProgressOrdersUseCase(
    private val inprogressOrdersManager: OrderTracker
) {
    /**
     * Acts on the tracker's store directly; this class keeps no state.
     */
    fun clearInProgressOrders() {
        // Uses the default value of reset's flag
        inprogressOrdersManager.poller.reset()
    }
}
