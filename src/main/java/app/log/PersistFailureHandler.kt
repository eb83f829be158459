/*
 * Error callback that logs the failed log's name with the error, then passes the error to
 * afterError.
 */
package app.log

internal class PersistFailureHandler(private val logName: String, private val afterError: (Throwable) -> Unit) : (Throwable) -> Unit {
    override fun invoke(error: Throwable) {
        timber.log.Timber.e(error, "Failed to persist log : $logName")
        afterError(error)
    }
}
