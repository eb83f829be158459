/*
 * Sends stored logs to CollectApi chunk by chunk and deletes each chunk once it is sent.
 * uploadLogs sends batches of normal log rows as one JSON array, while uploadMetaLogs sends meta
 * rows one at a time as separate fields. Each upload runs its Single on the io scheduler, delivers
 * the result on the main thread and keeps its Disposable, so a second call made while one is
 * running reports success without starting another. Failures reach the caller as a
 * LogUploadException that records whether the cause was a transient network error.
 */
package app.log

import app.log.entity.LogEntityDao
import app.log.entity.LogMetaEntityDao
import net.fenvinex.android.logcollector.internal.model.EnvironmentLog
import net.fenvinex.android.logcollector.internal.model.MetaLog
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import io.reactivex.rxkotlin.subscribeBy
import java.util.concurrent.Callable

class LogUploader(
    internal val logEntityDao: LogEntityDao,
    internal val metaLogEntityDao: LogMetaEntityDao,
    private val logSender: CollectApi,
    private val moshi: com.squareup.moshi.Moshi,
    internal val uploadThreshold: Int,
    private val chunkSize: Int
) {

    /**
     * A non-disposed value means a log upload is in flight. Once the Single finishes,
     * subscribeBy's observer reports itself disposed, so a later call can start a new upload.
     */
    private var uploadJob: io.reactivex.disposables.Disposable? = null
    private var metaUploadJob: io.reactivex.disposables.Disposable? = null

    private val metaLogAdapter = moshi.adapter(MetaLog::class.java)
    private val environmentLogAdapter = moshi.adapter(EnvironmentLog::class.java)

    fun uploadLogs(onSuccess: () -> Unit, onError: (Throwable) -> Unit) {
        val currentJob = uploadJob
        // While an upload is running, the new caller gets onSuccess at once, and the outcome of
        // the running upload goes only to the first caller's callbacks.
        if (currentJob != null && !currentJob.isDisposed()) {
            onSuccess()
            return
        }
        val upload = transaction
            .subscribeOn(io.reactivex.schedulers.Schedulers.io())
            .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
        // The positional lambdas are onError and then onSuccess. count is the total number of rows
        // sent and deleted across all chunks.
        uploadJob = upload.subscribeBy(
            { error: Throwable ->
                timber.log.Timber.e(error, "Failed to upload.")
                onError(error)
            },
            { count: Int ->
                timber.log.Timber.i("Upload success. count: $count")
                onSuccess()
            }
        )
    }

    fun uploadMetaLogs(onSuccess: () -> Unit, onError: (Throwable) -> Unit) {
        val currentJob = metaUploadJob
        // Same in-flight guard as uploadLogs, kept separately through metaUploadJob, so the two
        // kinds of upload can run at the same time.
        if (currentJob != null && !currentJob.isDisposed()) {
            onSuccess()
            return
        }
        val upload = metaLogTransaction
            .subscribeOn(io.reactivex.schedulers.Schedulers.io())
            .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
        metaUploadJob = upload.subscribeBy(
            { error: Throwable ->
                timber.log.Timber.e(error, "Failed to upload.")
                onError(error)
            },
            { count: Int ->
                timber.log.Timber.i("Upload success. count: $count")
                onSuccess()
            }
        )
    }

    /**
     * Each step takes one meta row, posts it, deletes it and recurses until the table is empty,
     * summing the sizes. Example: three rows give 1+1+1+0 = 3.
     */
    private val metaLogTransaction: io.reactivex.Single<Int>
        get() = metaLogEntityDao.getLatest(1).flatMap { entities ->
            if (entities.isEmpty()) {
                io.reactivex.Single.just(0)
            } else {
                // If either JSON column parses to null, the chain ends with 0 and that row is left
                // in the table.
                val metaLog = metaLogAdapter.fromJson(entities.first().metaLogJson)
                    ?: return@flatMap io.reactivex.Single.just(0)
                val environmentLog = environmentLogAdapter.fromJson(entities.first().environmentLogJson)
                    ?: return@flatMap io.reactivex.Single.just(0)
                // UploadErrorHandler turns any send failure into an error, so the delete below
                // runs only for a row whose send completed.
                val sender: io.reactivex.Completable = logSender.postCollectAny(
                    metaLog.type,
                    environmentLog.serviceName,
                    environmentLog.createdAt,
                    environmentLog.os,
                    environmentLog.seqNo,
                    metaLog.content
                ).onErrorResumeNext { error ->
                    UploadErrorHandler(error)
                }

                // defer makes the DAO delete call only when the send has completed and the chain
                // reaches this step.
                val deleteCompletable = io.reactivex.Completable.defer {
                    metaLogEntityDao.delete(*entities.toTypedArray())
                }

                // metaLogTransaction is a getter, so each step builds a fresh query, and the
                // recursion stops at the first empty result.
                sender.andThen(deleteCompletable)
                    .andThen(metaLogTransaction.map { count -> count + entities.size }) // handle next chunk
            }
        }.onErrorResumeNext { error ->
            if (error is LogUploadException) {
                // Errors that are already LogUploadException, including those from nested
                // recursive steps, pass through unwrapped; any other error is wrapped once with
                // its network flag.
                io.reactivex.Single.error(error)
            } else {
                io.reactivex.Single.error(LogUploadException(error, error.isNetworkError()))
            }
        }

   /**
    * Only UnknownHostException and SocketTimeoutException count as network errors. As a member
    * extension, it can only be called with a LogUploader in scope.
    */
   fun Throwable.isNetworkError() = this is UnknownHostException || this is SocketTimeoutException

    /**
     * Same chunk loop for normal logs, with up to chunkSize rows per step. Example: with chunkSize
     * 100 and 250 rows, the steps send 100, 100 and 50, then get 0, and the Single emits 250.
     */
    private val transaction: io.reactivex.Single<Int>
        get() = logEntityDao.getLatest(chunkSize)
            .flatMap { entities ->
                if (entities.isEmpty()) {
                    io.reactivex.Single.just(0)
                } else {
                    // Row JSON strings are joined inside brackets with ", ", so rows {a} and {b}
                    // give [{a}, {b}], and a row with null json adds an empty element.
                    val sender: io.reactivex.Completable = logSender.postCollect(entities.joinToString(prefix = "[", postfix = "]", separator = ", ", transform = ChunkRowSelector)).onErrorResumeNext { error ->
                        UploadErrorHandler(error)
                    }
                    // The delete is deferred so this chunk's rows are removed only after the POST
                    // succeeds.
                    val deleteCompletable = io.reactivex.Completable.defer {
                        logEntityDao.delete(*entities.toTypedArray())
                    }

                    // Each successful chunk adds its size to the count of the recursive remainder.
                    sender.andThen(deleteCompletable)
                        .andThen(transaction.map { count -> count + entities.size }) // handle next chunk
                }
            }.onErrorResumeNext { error ->
                if (error is LogUploadException) {
                    // An error is wrapped only once, even when it passes up through several
                    // recursion levels.
                    io.reactivex.Single.error(error)
                } else {
                    io.reactivex.Single.error(LogUploadException(error, error.isNetworkError()))
                }
            }

    /**
     * Builds a Completable that fails with LogUploadException on subscription; the throw sits
     * inside defer, so calling this method does not itself throw.
     */
    private fun UploadErrorHandler(error: Throwable): io.reactivex.Completable {
        // We only look for transient network errors. (i.e. client network error)
        val isNetworkError = error is UnknownHostException || error is SocketTimeoutException
        return io.reactivex.Completable.defer(Callable<io.reactivex.CompletableSource> { throw LogUploadException(error, isNetworkError) })
    }

    /**
     * Lets callers outside the class use the member extension by supplying an uploader as its
     * scope.
     */
    companion object {
        /**
         * Whether [error] is a transient client network error (unknown host, socket timeout), for
         * the upload failure predicates.
         */
        @JvmStatic
        fun isNetworkError(uploader: LogUploader, error: Throwable): Boolean = with(uploader) { error.isNetworkError() }
    }

}
