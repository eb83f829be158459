package app.analytics.category;

/**
 * Shared instance in INSTANCE, but the public constructor allows other instances too.
 */
public final class NoticeListScreen extends EventCategory {
    public static final NoticeListScreen INSTANCE = new NoticeListScreen();

    public NoticeListScreen() {
        super("공지사항_리스트");
    }
}
