/*
 * Classifies meta upload errors the same way: false for errors LogUploader.isNetworkError accepts,
 * and for any other throwable an error-level log plus true.
 */
package app.log;

public final class MetaUploadFailurePredicate<T> implements io.reactivex.functions.Predicate {
    public final MetaUploadSource source;

    @Override
    public boolean test(Object o) {
        Throwable error = (Throwable) o;
        if (LogUploader.isNetworkError(this.source.this$0, error)) {
            return false;
        } else {
            timber.log.Timber.e(error, "Ignore upload failure");
            return true;
        }
    }

    public MetaUploadFailurePredicate(MetaUploadSource source) {
        this.source = source;
    }
}
