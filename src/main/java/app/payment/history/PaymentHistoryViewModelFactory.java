/*
 * Builds PaymentHistoryViewModel instances from an initial State and an order id, adding
 * OrderPaymentDependencies from the provider.
 */
package app.payment.history;

import javax.inject.Provider;

import app.order.usecase.OrderPaymentDependencies;

import net.fenvinex.lastmile.riderplus.presentation.fragment.payment.history.PaymentHistoryViewModel;
import net.fenvinex.lastmile.riderplus.presentation.fragment.payment.history.State;

public final class PaymentHistoryViewModelFactory implements PaymentHistoryViewModel.ViewModelAssistedFactory {
    public final Provider<OrderPaymentDependencies> provider;

    public PaymentHistoryViewModelFactory(Provider<OrderPaymentDependencies> provider) {
        this.provider = provider;
    }

    @Override
    public PaymentHistoryViewModel create(State initialState, long orderId) {
        // orderId is passed through unchanged, and the dependencies are requested from the
        // provider again on each call.
        return new PaymentHistoryViewModel(initialState, orderId, provider.get());
    }
}
