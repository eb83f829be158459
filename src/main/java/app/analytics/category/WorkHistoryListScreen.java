package app.analytics.category;

/**
 * Shared instance in INSTANCE, but the public constructor allows other instances too.
 */
public final class WorkHistoryListScreen extends EventCategory {
    public static final WorkHistoryListScreen INSTANCE = new WorkHistoryListScreen();

    public WorkHistoryListScreen() {
        super("수행이력조회_리스트");
    }
}
