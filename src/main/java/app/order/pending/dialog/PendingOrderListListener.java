/*
 * Implements the pending order list factory interface. It keeps a provider for the submitted-order
 * loader, stored as given and not called here.
 */
package app.order.pending.dialog;

import javax.inject.Provider;

import app.order.usecase.SubmittedOrderLoader;
import net.fenvinex.lastmile.riderplus.presentation.fragment.order.pending.list.PendingOrderListViewModel;

public final class PendingOrderListListener implements PendingOrderListViewModel.Factory {
    public final Provider<SubmittedOrderLoader> provider;

    public PendingOrderListListener(Provider<SubmittedOrderLoader> provider) {
        this.provider = provider;
    }
}
