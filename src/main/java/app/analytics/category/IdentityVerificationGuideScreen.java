package app.analytics.category;

/**
 * Shared instance in INSTANCE, but the public constructor allows other instances too.
 */
public final class IdentityVerificationGuideScreen extends EventCategory {
    public static final IdentityVerificationGuideScreen INSTANCE = new IdentityVerificationGuideScreen();

    public IdentityVerificationGuideScreen() {
        super("본인인증가이드");
    }
}
