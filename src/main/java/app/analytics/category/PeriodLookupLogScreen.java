package app.analytics.category;

/**
 * Shared instance in INSTANCE, but the public constructor allows other instances too.
 */
public final class PeriodLookupLogScreen extends EventCategory {
    public static final PeriodLookupLogScreen INSTANCE = new PeriodLookupLogScreen();

    public PeriodLookupLogScreen() {
        super("기간조회_다이얼로그");
    }
}
