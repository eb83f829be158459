/*
 * Implements the completed order list view model factory. Each create call passes the caller's
 * state through unchanged, together with the finished orders use case, which it asks the provider
 * for on that call.
 */
package app.completed.orders.items;

import javax.inject.Provider;

import app.order.usecase.GetFinishedOrdersUseCase;
import net.fenvinex.lastmile.riderplus.presentation.fragment.order.completed.list.CompletedOrderListViewModel;
import net.fenvinex.lastmile.riderplus.presentation.fragment.order.completed.list.State;

public final class CompletedOrderListListener implements CompletedOrderListViewModel.Factory {
    public final Provider<GetFinishedOrdersUseCase> provider;

    public CompletedOrderListListener(Provider<GetFinishedOrdersUseCase> provider) {
        this.provider = provider;
    }

    @Override
    public CompletedOrderListViewModel create(State state) {
        return new CompletedOrderListViewModel(state, provider.get());
    }
}
