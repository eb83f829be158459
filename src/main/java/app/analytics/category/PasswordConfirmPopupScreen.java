package app.analytics.category;

/**
 * Shared instance in INSTANCE, but the public constructor allows other instances too.
 */
public final class PasswordConfirmPopupScreen extends EventCategory {
    public static final PasswordConfirmPopupScreen INSTANCE = new PasswordConfirmPopupScreen();

    public PasswordConfirmPopupScreen() {
        super("비밀번호_확인팝업");
    }
}
