package app.analytics.category;

/**
 * Shared instance in INSTANCE, but the public constructor allows other instances too.
 */
public final class SplashScreen extends EventCategory {
    public static final SplashScreen INSTANCE = new SplashScreen();

    public SplashScreen() {
        super("스플래쉬");
    }
}
