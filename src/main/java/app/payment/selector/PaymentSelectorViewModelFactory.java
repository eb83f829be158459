/*
 * Builds PaymentSelectorViewModel instances from an initial State and an order id. Each one is
 * supplied with OrderPaymentDependencies and a CashPaymentUseCase resolved from injected
 * providers.
 */
package app.payment.selector;

import javax.inject.Provider;

import app.kis.payment2.CashPaymentUseCase;
import app.order.usecase.OrderPaymentDependencies;

import net.fenvinex.lastmile.riderplus.presentation.fragment.payment.selector.PaymentSelectorViewModel;
import net.fenvinex.lastmile.riderplus.presentation.fragment.payment.selector.State;

public final class PaymentSelectorViewModelFactory implements PaymentSelectorViewModel.Factory {
    public final Provider<OrderPaymentDependencies> orderPaymentDependencies;
    public final Provider<CashPaymentUseCase> cashPaymentUseCase;

    /**
     * Only stores the two providers; neither is resolved until create is called.
     */
    public PaymentSelectorViewModelFactory(Provider<OrderPaymentDependencies> orderPaymentDependencies, Provider<CashPaymentUseCase> cashPaymentUseCase) {
        this.orderPaymentDependencies = orderPaymentDependencies;
        this.cashPaymentUseCase = cashPaymentUseCase;
    }

    @Override
    public PaymentSelectorViewModel create(State initialState, long orderId) {
        // Argument order is the State, orderId, the order payment dependencies, then the cash
        // payment use case. Each create call queries both providers.
        return new PaymentSelectorViewModel(initialState, orderId, orderPaymentDependencies.get(), cashPaymentUseCase.get());
    }

}
