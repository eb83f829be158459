/*
 * Adapts LogUploader's callback-style upload to RxJava: subscribe starts the upload and turns its
 * success and failure callbacks into onComplete and onError, and subclasses swap the upload
 * through the upload hook.
 */
package app.log;

import io.reactivex.CompletableObserver;
import io.reactivex.CompletableSource;
import io.reactivex.disposables.Disposables;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/**
 * One upload of the stored log rows (LogUploader.uploadLogs) as a Completable source. Its error is the upload's
 * cause (a LogUploadException is unwrapped), so the failure predicate can tell network errors.
 */
public class EntityUploadSource implements CompletableSource {
    public final LogUploader this$0;

    public EntityUploadSource(LogUploader uploader) {
        this.this$0 = uploader;
    }

    @Override
    public void subscribe(CompletableObserver observer) {
        // With an empty disposable, disposing does not stop an upload already started; its
        // callbacks still reach the observer.
        observer.onSubscribe(Disposables.empty());
        upload(() -> {
            observer.onComplete();
            return Unit.INSTANCE;
        }, error -> {
            // A LogUploadException without a cause is passed on as is, and every other error is
            // passed unchanged.
            Throwable cause = error instanceof LogUploadException && error.getCause() != null ? error.getCause() : error;
            observer.onError(cause);
            return Unit.INSTANCE;
        });
    }

    /** The upload this source runs; MetaUploadSource runs the meta rows' one. */
    protected void upload(Function0<Unit> onSuccess, Function1<Throwable, Unit> onError) {
        this.this$0.uploadLogs(onSuccess, onError);
    }
}
