/*
 * Loading, success, canceled or failed state for payment history.
 */
package app.payment.history;

public enum PaymentHistoryStatus {
    LOADING,
    SUCCESS,
    CANCELED,
    FAILED
}
