/*
 * Implements the completed order detail factory by wrapping the given initial state in a new view
 * model. It needs no injected dependencies.
 */
package app.ui.completed.detail;

import net.fenvinex.lastmile.riderplus.presentation.fragment.order.completed.detail.CompletedOrderDetailViewModel;
import net.fenvinex.lastmile.riderplus.presentation.fragment.order.completed.detail.State;

public final class CompletedOrderDetailListener implements CompletedOrderDetailViewModel.Factory {
    @Override
    public CompletedOrderDetailViewModel create(State initialStateCompleted) {
        return new CompletedOrderDetailViewModel(initialStateCompleted);
    }
}
