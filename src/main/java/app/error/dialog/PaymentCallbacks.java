/*
 * Marks an ErrorHost as a payment callback host; it adds no methods, only an empty Companion
 * singleton.
 */
package app.error.dialog;

import app.error.remote.ErrorHost;

public interface PaymentCallbacks extends ErrorHost {
    public static final CompanionObject Companion = CompanionObject.INSTANCE;

    public static final class CompanionObject {
        public static final CompanionObject INSTANCE = new CompanionObject();
    }
}
