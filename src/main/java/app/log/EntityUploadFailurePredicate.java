package app.log;

/**
 * Network errors give false, which lets them through as failures; any other error is logged and
 * gives true.
 */
public final class EntityUploadFailurePredicate<T> implements s1.b.v.g {
    public final EntityUploadSource source;

    @Override
    public boolean b(Object o) {
        Throwable error = (Throwable) o;
        if (LogUploader.isNetworkError(this.source.this$0, error)) {
            return false;
        } else {
            y1.a.a.c(error, "Ignore upload failure");
            return true;
        }
    }

    public EntityUploadFailurePredicate(EntityUploadSource source) {
        this.source = source;
    }
}
