package app.ui.inprogress.map

import kotlinx.coroutines.flow.collect
import net.fenvinex.lastmile.riderplus.presentation.fragment.order.inprogress.map.InprogressOrderMapFragment
import q1.e.a.d.h0.h

class UnreadOrderCountCollector(private val fragment: InprogressOrderMapFragment) {

    /**
     * Suspends until the flow ends or the calling coroutine is cancelled. Each count becomes a
     * PageIndexUpdate.
     */
    suspend fun collect() {
        h.C(fragment.unreadPendingOrderCountSubscribeUseCase.repository.unreadPendingOrderCount)
            .collect { count ->
                fragment.viewModel.i(PageIndexUpdate(count))
            }
    }
}
