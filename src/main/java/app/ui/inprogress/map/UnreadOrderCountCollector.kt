/*
 * Converts the repository's Rx unread order count stream to a coroutine flow and turns each count
 * into a PageIndexUpdate state action. asFlow subscribes when collection starts and disposes when
 * collection is cancelled.
 */
package app.ui.inprogress.map

import kotlinx.coroutines.flow.collect
import net.fenvinex.lastmile.riderplus.presentation.fragment.order.inprogress.map.InprogressOrderMapFragment
import kotlinx.coroutines.rx2.asFlow

class UnreadOrderCountCollector(private val fragment: InprogressOrderMapFragment) {

    suspend fun collect() {
        fragment.unreadPendingOrderCountSubscribeUseCase.repository.unreadOrderCount.asFlow()
            .collect { count ->
                fragment.viewModel.setStateAction(PageIndexUpdate(count))
            }
    }
}
