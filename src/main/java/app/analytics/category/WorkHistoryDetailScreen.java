package app.analytics.category;

/**
 * Unlike most screens here, this extends SimpleEventCategory rather than EventCategory.
 */
public final class WorkHistoryDetailScreen extends SimpleEventCategory {
    public static final WorkHistoryDetailScreen INSTANCE = new WorkHistoryDetailScreen();

    public WorkHistoryDetailScreen() {
        super("수행이력조회_상세");
    }
}
