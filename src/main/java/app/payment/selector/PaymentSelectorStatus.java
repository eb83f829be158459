/*
 * Loading, success, canceled or failed state for the payment selector.
 */
package app.payment.selector;

public enum PaymentSelectorStatus {
    LOADING,
    SUCCESS,
    CANCELED,
    FAILED
}
