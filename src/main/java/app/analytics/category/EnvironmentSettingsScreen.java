package app.analytics.category;

/**
 * Shared instance in INSTANCE, but the public constructor allows other instances too.
 */
public final class EnvironmentSettingsScreen extends EventCategory {
    public static final EnvironmentSettingsScreen INSTANCE = new EnvironmentSettingsScreen();

    public EnvironmentSettingsScreen() {
        super("환경설정");
    }
}
