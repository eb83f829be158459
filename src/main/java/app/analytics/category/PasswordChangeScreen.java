package app.analytics.category;

/**
 * Shared instance in INSTANCE, but the public constructor allows other instances too.
 */
public final class PasswordChangeScreen extends EventCategory {
    public static final PasswordChangeScreen INSTANCE = new PasswordChangeScreen();

    public PasswordChangeScreen() {
        super("비밀번호_변경");
    }
}
