package app.analytics.category;

/**
 * Unlike most screens here, this extends SimpleEventCategory rather than EventCategory.
 */
public final class OrderCardScreen extends SimpleEventCategory {
    public static final OrderCardScreen INSTANCE = new OrderCardScreen();

    public OrderCardScreen() {
        super("펼쳐진_오더_카드");
    }
}
