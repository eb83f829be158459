/*
 * Builds KisModuleViewModel instances for a given initial State. The factory holds six providers.
 * Three supply request factories, for card payment, card payment cancel and cash receipt issuance.
 * The other three supply the submitter, canceller and cash receipt submitter that send those
 * requests. create resolves all six and passes them to the view model constructor in that fixed
 * order, and nothing else is stored or shared between calls.
 */
package app.kis.payment;

import javax.inject.Provider;

import app.kis.request.CancelCardPaymentRequestFactory;
import app.kis.request.CardPaymentCanceller;
import app.kis.request.CardPaymentRequestFactory;
import app.kis.request.CardPaymentSubmitter;
import app.kis.request.CashReceiptSubmitter;
import app.kis.request.IssuanceCashReceiptRequestFactory;

import net.fenvinex.lastmile.riderplus.presentation.fragment.payment.kismodule.KisModuleViewModel;
import net.fenvinex.lastmile.riderplus.presentation.fragment.payment.kismodule.State;

public final class KisModuleViewModelFactory implements KisModuleViewModel.Factory {
    public final Provider<CardPaymentRequestFactory> cardPaymentRequestFactory;
    public final Provider<CancelCardPaymentRequestFactory> cancelCardPaymentRequestFactory;
    public final Provider<IssuanceCashReceiptRequestFactory> issuanceCashReceiptRequestFactory;
    public final Provider<CardPaymentSubmitter> cardPaymentSubmitter;
    public final Provider<CardPaymentCanceller> cardPaymentCanceller;
    public final Provider<CashReceiptSubmitter> cashReceiptSubmitter;

    /**
     * Only stores the providers; none is resolved here, so each dependency is fetched later, when
     * a view model is created.
     */
    public KisModuleViewModelFactory(Provider<CardPaymentRequestFactory> cardPaymentRequestFactory, Provider<CancelCardPaymentRequestFactory> cancelCardPaymentRequestFactory, Provider<IssuanceCashReceiptRequestFactory> issuanceCashReceiptRequestFactory, Provider<CardPaymentSubmitter> cardPaymentSubmitter, Provider<CardPaymentCanceller> cardPaymentCanceller, Provider<CashReceiptSubmitter> cashReceiptSubmitter) {
        this.cardPaymentRequestFactory = cardPaymentRequestFactory;
        this.cancelCardPaymentRequestFactory = cancelCardPaymentRequestFactory;
        this.issuanceCashReceiptRequestFactory = issuanceCashReceiptRequestFactory;
        this.cardPaymentSubmitter = cardPaymentSubmitter;
        this.cardPaymentCanceller = cardPaymentCanceller;
        this.cashReceiptSubmitter = cashReceiptSubmitter;
    }

    @Override
    public KisModuleViewModel create(State initialState) {
        // Argument order must match the KisModuleViewModel constructor: the three request
        // factories first, then the card payment submitter, the canceller and the cash receipt
        // submitter.
        return new KisModuleViewModel(initialState, cardPaymentRequestFactory.get(), cancelCardPaymentRequestFactory.get(),
                issuanceCashReceiptRequestFactory.get(), cardPaymentSubmitter.get(), cardPaymentCanceller.get(),
                cashReceiptSubmitter.get());
    }

}
