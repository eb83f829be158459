package app.log;

/**
 * Same rule as EntityUploadFailurePredicate: network errors give false, and any other error is
 * logged and gives true.
 */
public final class MetaUploadFailurePredicate<T> implements s1.b.v.g {
    public final MetaUploadSource source;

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

    public MetaUploadFailurePredicate(MetaUploadSource source) {
        this.source = source;
    }
}
