package app.analytics.category;

/**
 * Shared instance in INSTANCE, but the public constructor allows other instances too.
 */
public final class NotificationSettingsScreen extends EventCategory {
    public static final NotificationSettingsScreen INSTANCE = new NotificationSettingsScreen();

    public NotificationSettingsScreen() {
        super("알림설정");
    }
}
