package app.analytics.category;

/**
 * Shared instance in INSTANCE, but the public constructor allows other instances too.
 */
public final class WindowTouchScreen extends EventCategory {
    public static final WindowTouchScreen INSTANCE = new WindowTouchScreen();

    public WindowTouchScreen() {
        super("윈도우터치");
    }
}
