/*
 * Classifies an upload error: errors that LogUploader.isNetworkError accepts yield false, while
 * any other throwable is logged at error level and yields true.
 */
package app.log;

public final class EntityUploadFailurePredicate<T> implements io.reactivex.functions.Predicate {
    public final EntityUploadSource source;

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

    public EntityUploadFailurePredicate(EntityUploadSource source) {
        this.source = source;
    }
}
