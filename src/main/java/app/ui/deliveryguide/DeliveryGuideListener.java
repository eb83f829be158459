/*
 * Implements the delivery guide view model factory through get. The initial state and order id
 * pass through unchanged, and the order guide use case comes from the provider on each call.
 */
package app.ui.deliveryguide;

import javax.inject.Provider;

import app.order.usecase.GetOrderGuideUseCase;
import net.fenvinex.lastmile.riderplus.presentation.fragment.order.deliveryguide.DeliveryGuideViewModel;
import net.fenvinex.lastmile.riderplus.presentation.fragment.order.deliveryguide.State;

public final class DeliveryGuideListener implements DeliveryGuideViewModel.Factory {
    public final Provider<GetOrderGuideUseCase> provider;

    public DeliveryGuideListener(Provider<GetOrderGuideUseCase> provider) {
        this.provider = provider;
    }

    @Override
    public DeliveryGuideViewModel get(State initialState, long orderId) {
        return new DeliveryGuideViewModel(initialState, orderId, provider.get());
    }
}
