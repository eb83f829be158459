package app.ui.deliveryguide;

import javax.inject.Provider;

import app.order.usecase.GetOrderGuideUseCase;
import net.fenvinex.lastmile.riderplus.presentation.fragment.order.deliveryguide.DeliveryGuideViewModel;

/**
 * Stores only the provider; no guide use case is obtained at construction.
 */
public final class DeliveryGuideListener implements DeliveryGuideViewModel.Factory {
    public final Provider<GetOrderGuideUseCase> provider;

    public DeliveryGuideListener(Provider<GetOrderGuideUseCase> provider) {
        this.provider = provider;
    }
}
