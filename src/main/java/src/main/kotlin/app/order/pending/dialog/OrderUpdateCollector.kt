/*
 * Feeds each order update from the fragment's delivery flow into OrderStateUpdater, against the
 * view model's current state; collect() suspends until the flow ends or its coroutine is
 * cancelled.
 */
package app.order.pending.dialog

import com.airbnb.mvrx.withState
import kotlinx.coroutines.flow.collect

/**
 * 단순 갱신을 반영
 */
class OrderUpdateCollector(val fragment: PendingOrderListFragment) {

    suspend fun collect() {
        fragment
            .orderUpdatedSubscribeUseCase
            .flow()
            .collect {

                val viewModel = fragment.viewModel

                withState(
                        viewModel,
                        // state 유효성 검사 포함
                        OrderStateUpdater(viewModel, it.order)
                )
            }
    }

}
