package app.analytics.category;

/**
 * Shared instance in INSTANCE, but the public constructor allows other instances too.
 */
public final class ConsentScreen extends EventCategory {
    public static final ConsentScreen INSTANCE = new ConsentScreen();

    public ConsentScreen() {
        super("약관동의");
    }
}
