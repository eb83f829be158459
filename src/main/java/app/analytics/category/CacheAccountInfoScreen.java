package app.analytics.category;

/**
 * Shared instance in INSTANCE, but the public constructor allows other instances too.
 */
public final class CacheAccountInfoScreen extends EventCategory {
    public static final CacheAccountInfoScreen INSTANCE = new CacheAccountInfoScreen();

    public CacheAccountInfoScreen() {
        super("M캐시_계좌정보");
    }
}
