package app.analytics.category;

/**
 * Shared instance in INSTANCE, but the public constructor allows other instances too.
 */
public final class CacheInnerAccountScreen extends EventCategory {
    public static final CacheInnerAccountScreen INSTANCE = new CacheInnerAccountScreen();

    public CacheInnerAccountScreen() {
        super("M캐시_내계좌");
    }
}
