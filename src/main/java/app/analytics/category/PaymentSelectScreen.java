package app.analytics.category;

/**
 * Shared instance in INSTANCE, but the public constructor allows other instances too.
 */
public final class PaymentSelectScreen extends EventCategory {
    public static final PaymentSelectScreen INSTANCE = new PaymentSelectScreen();

    public PaymentSelectScreen() {
        super("결제선택");
    }
}
