/*
 * Exception marking the KIS application as not installed, with a fixed message.
 */
package app.kis.payment;

public final class KisNotInstalledException extends BaseKisException {

    public KisNotInstalledException() {
        super("KIS application is not installed", null);
    }
}
