package app.analytics.category;

/**
 * Shared instance in INSTANCE, but the public constructor allows other instances too.
 */
public final class SendTextPopupScreen extends EventCategory {
    public static final SendTextPopupScreen INSTANCE = new SendTextPopupScreen();

    public SendTextPopupScreen() {
        super("문자_보내기_팝업");
    }
}
