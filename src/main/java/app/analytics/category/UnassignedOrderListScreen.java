package app.analytics.category;

/**
 * Shared instance in INSTANCE, but the public constructor allows other instances too.
 */
public final class UnassignedOrderListScreen extends EventCategory {
    public static final UnassignedOrderListScreen INSTANCE = new UnassignedOrderListScreen();

    public UnassignedOrderListScreen() {
        super("미배정_오더_리스트");
    }
}
