/*
 * Four states: loading, then success, canceled or failed.
 */
package app.payment.history;

public enum IssuedCashPaymentStatus {
    LOADING,
    SUCCESS,
    CANCELED,
    FAILED
}
