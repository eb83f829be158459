/*
 * Logs the persisted log's name, starts a meta log upload whose result is ignored, and calls
 * onDone right away without waiting for that upload.
 */
package app.log

internal class PersistSuccessAction(
    private val uploader: LogUploader,
    private val logName: String,
    private val onDone: () -> Unit
) : () -> Unit {
    override fun invoke() {
        timber.log.Timber.d("Persisted: $logName")
        uploader.uploadMetaLogs(
            onSuccess = NoOpUnitAction,
            onError = IgnoreErrorAction
        )
        onDone()
    }
}
