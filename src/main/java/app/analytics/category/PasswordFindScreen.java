package app.analytics.category;

/**
 * Shared instance in INSTANCE, but the public constructor allows other instances too.
 */
public final class PasswordFindScreen extends EventCategory {
    public static final PasswordFindScreen INSTANCE = new PasswordFindScreen();

    public PasswordFindScreen() {
        super("비밀번호_찾기");
    }
}
