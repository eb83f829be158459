package app.analytics.category;

/**
 * Shared instance in INSTANCE, but the public constructor allows other instances too.
 */
public final class PasswordResetScreen extends EventCategory {
    public static final PasswordResetScreen INSTANCE = new PasswordResetScreen();

    public PasswordResetScreen() {
        super("비밀번호_재설정");
    }
}
