package app.kis.payment;

public interface KisPaymentCallback {

    /**
     * Only selection carries data, the order id. Retry and cancel take no arguments.
     */
    void onSelect(long orderId);

    void onRetry();

    void onCancel();
}
