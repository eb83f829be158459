/*
 * Mirrors each emission of the observed in-progress orders into the controller state; collection
 * runs until the calling coroutine is cancelled.
 */
package app.location.trace

import kotlinx.coroutines.flow.collect
import net.fenvinex.lastmile.riderplus.presentation.service.persistent.DordaVelController

internal class InProgressOrdersCollector(
    private val controller: DordaVelController
) {

    suspend fun collect() {
        controller.inprogressOrdersSubscribeUseCase.observeInprogressOrders().collect { cached ->
            val orders = cached.orders ?: emptyList()
            controller.state.set {
                copy(orders = orders)
            }
        }
    }
}
