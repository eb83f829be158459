package app.analytics.category;

/**
 * Shared instance in INSTANCE, but the public constructor allows other instances too.
 */
public final class InnerInfoScreen extends EventCategory {
    public static final InnerInfoScreen INSTANCE = new InnerInfoScreen();

    public InnerInfoScreen() {
        super("내정보");
    }
}
