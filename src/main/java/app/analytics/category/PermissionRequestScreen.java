package app.analytics.category;

/**
 * Shared instance in INSTANCE, but the public constructor allows other instances too.
 */
public final class PermissionRequestScreen extends EventCategory {
    public static final PermissionRequestScreen INSTANCE = new PermissionRequestScreen();

    public PermissionRequestScreen() {
        super("권한요청");
    }
}
