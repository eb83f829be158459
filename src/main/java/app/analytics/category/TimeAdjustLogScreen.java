package app.analytics.category;

/**
 * Shared instance in INSTANCE, but the public constructor allows other instances too.
 */
public final class TimeAdjustLogScreen extends EventCategory {
    public static final TimeAdjustLogScreen INSTANCE = new TimeAdjustLogScreen();

    public TimeAdjustLogScreen() {
        super("시간_조정_다이얼로그");
    }
}
