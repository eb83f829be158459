package app.analytics.category;

/**
 * Shared instance in INSTANCE, but the public constructor allows other instances too.
 */
public final class PasswordChangeRequestScreen extends EventCategory {
    public static final PasswordChangeRequestScreen INSTANCE = new PasswordChangeRequestScreen();

    public PasswordChangeRequestScreen() {
        super("비밀번호_변경_요청");
    }
}
