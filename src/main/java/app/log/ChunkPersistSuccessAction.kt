/*
 * Runs with the stored row count after a log is persisted; it may start an upload, then always
 * calls onDone without waiting for it.
 */
package app.log

internal class ChunkPersistSuccessAction(
        private val uploader: LogUploader,
        private val logName: String,
        private val onDone: () -> Unit
) : (Int) -> Unit {
    override fun invoke(count: Int) {
        timber.log.Timber.d("Persisted: $logName")
        // Example: with uploadThreshold 50, a count of 50 or more starts an upload whose result is
        // discarded, while 49 does not.
        if (count >= uploader.uploadThreshold) {
            uploader.uploadLogs(onSuccess = NoOpUnitAction2, onError = IgnoreErrorAction2)
        }
        onDone()
    }
}
