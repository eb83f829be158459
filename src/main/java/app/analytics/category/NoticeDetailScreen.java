package app.analytics.category;

/**
 * Shared instance in INSTANCE, but the public constructor allows other instances too.
 */
public final class NoticeDetailScreen extends EventCategory {
    public static final NoticeDetailScreen INSTANCE = new NoticeDetailScreen();

    public NoticeDetailScreen() {
        super("공지사항_상세");
    }
}
