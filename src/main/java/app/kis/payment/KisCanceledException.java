/*
 * Exception for a canceled KIS application; passes a fixed message and null.
 */
package app.kis.payment;

public final class KisCanceledException extends BaseKisException {
    public KisCanceledException() {
        super("KIS application is canceled", null);
    }
}
