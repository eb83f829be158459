/*
 * Reuses EntityUploadSource's subscribe and its cause unwrapping, and replaces only the upload
 * hook.
 */
package app.log;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/** One upload of the stored meta log rows (LogUploader.uploadMetaLogs) as a Completable source, as EntityUploadSource. */
public final class MetaUploadSource extends EntityUploadSource {

    public MetaUploadSource(LogUploader uploader) {
        super(uploader);
    }

    @Override
    protected void upload(Function0<Unit> onSuccess, Function1<Throwable, Unit> onError) {
        // It gets the parent's callbacks, so meta failures reach the observer unwrapped in the
        // same way.
        this.this$0.uploadMetaLogs(onSuccess, onError);
    }
}
