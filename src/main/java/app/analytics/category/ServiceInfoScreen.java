package app.analytics.category;

/**
 * Shared instance in INSTANCE, but the public constructor allows other instances too.
 */
public final class ServiceInfoScreen extends EventCategory {
    public static final ServiceInfoScreen INSTANCE = new ServiceInfoScreen();

    public ServiceInfoScreen() {
        super("서비스_정보");
    }
}
