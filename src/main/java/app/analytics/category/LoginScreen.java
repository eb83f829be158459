package app.analytics.category;

/**
 * Shared instance in INSTANCE, but the public constructor allows other instances too.
 */
public final class LoginScreen extends EventCategory {
    public static final LoginScreen INSTANCE = new LoginScreen();

    public LoginScreen() {
        super("로그인");
    }
}
