/*
 * KIS exception passing null for both base constructor arguments.
 */
package app.kis.payment;

public final class KisPaymentException extends BaseKisException {

    protected KisPaymentException() {
        super(null, null);
    }
}
