/*
 * Reads State and passes the id of the order at index to markOrderRead; a null order list or an
 * out-of-range index passes null instead.
 */
package app.ui.inprogress.map

import net.fenvinex.lastmile.riderplus.presentation.fragment.order.inprogress.map.InprogressOrderMapViewModel
import net.fenvinex.lastmile.riderplus.presentation.fragment.order.inprogress.map.State

class OrderAtIndexSelection(private val viewModel: InprogressOrderMapViewModel, private val index: Int) : Function1<State, Unit> {
    override fun invoke(p1: State) {
        viewModel.markOrderRead(p1.orders?.getOrNull(index)?.id)
    }
}
