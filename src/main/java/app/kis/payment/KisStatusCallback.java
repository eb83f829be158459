package app.kis.payment;

public interface KisStatusCallback {

    /**
     * Same three events as KisPaymentCallback, but declared with cancel before retry.
     */
    void onStatusSelect(long orderId);

    void onStatusCancel();

    void onStatusRetry();
}
