/*
 * Chains two upload sources with RxJava: the meta upload is subscribed only after the log upload
 * completes or its failure is swallowed by its predicate.
 */
package app.log

import io.reactivex.Completable
import io.reactivex.rxkotlin.subscribeBy

/**
 * Uploads everything stored: the log rows in chunks, then the meta rows. A failure that is not a
 * client network error is logged and skipped (the rows stay for the next pass); a network error
 * ends the pass through [collect]'s onError, so the periodic work retries.
 */
class CollectUseCase(private val uploader: LogUploader) {

    fun collect(onDone: () -> Unit, onError: (Throwable) -> Unit) {
        val entities = EntityUploadSource(uploader)
        val metas = MetaUploadSource(uploader)
        // Fresh sources are made on each call, so nothing carries over between passes; a network
        // error from the log upload skips the meta upload.
        Completable.wrap(entities)
            .onErrorComplete(EntityUploadFailurePredicate<Throwable>(entities))
            .andThen(Completable.wrap(metas).onErrorComplete(MetaUploadFailurePredicate<Throwable>(metas)))
            .subscribeBy(onError = onError, onComplete = onDone)
    }
}
