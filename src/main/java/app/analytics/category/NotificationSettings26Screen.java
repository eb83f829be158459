package app.analytics.category;

/**
 * Shared instance in INSTANCE, but the public constructor allows other instances too.
 */
public final class NotificationSettings26Screen extends EventCategory {
    public static final NotificationSettings26Screen INSTANCE = new NotificationSettings26Screen();

    public NotificationSettings26Screen() {
        super("알림설정_26이상");
    }
}
