package app.analytics.category;

/**
 * Shared instance in INSTANCE, but the public constructor allows other instances too.
 */
public final class MenuScreen extends EventCategory {
    public static final MenuScreen INSTANCE = new MenuScreen();

    public MenuScreen() {
        super("메뉴");
    }
}
