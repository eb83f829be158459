package app.kis.payment;

/**
 * Progress of a cash-receipt issuance through the KIS app; the same three events as
 * KisPaymentCallback.
 */
public interface KisStatusCallback {

    void onIssueCashReceiptStarted();

    void onIssueCashReceiptSucceeded(long orderId);

    void onIssueCashReceiptCanceled();
}
