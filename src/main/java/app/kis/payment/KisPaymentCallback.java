package app.kis.payment;

/**
 * Progress of a card-payment cancel through the KIS app (implemented by the payment history).
 */
public interface KisPaymentCallback {

    void onCancelCardPaymentStarted();

    /**
     * Only success carries data, the order id.
     */
    void onCancelCardPaymentSucceeded(long orderId);

    void onCancelCardPaymentCanceled();
}
