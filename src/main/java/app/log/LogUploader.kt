package app.log

import app.log.entity.LogEntityDao
import app.log.entity.LogMetaEntityDao
import net.fenvinex.android.logcollector.internal.model.EnvironmentLog
import net.fenvinex.android.logcollector.internal.model.MetaLog
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import java.util.concurrent.Callable

/**
 * Sends stored logs in chunks of chunkSize and meta logs one row per pass, pairing each send with
 * deletion of the rows just read.
 */
class LogUploader(
    internal val logEntityDao: LogEntityDao,
    private val metaLogEntityDao: LogMetaEntityDao,
    private val logSender: CollectApi,
    private val moshi: q1.i.a.g0,
    internal val uploadThreshold: Int,
    private val chunkSize: Int
) {

    private var uploadJob: s1.b.t.b? = null
    private var metaUploadJob: s1.b.t.b? = null

    private val metaLogAdapter = moshi.a(MetaLog::class.java)
    private val environmentLogAdapter = moshi.a(EnvironmentLog::class.java)

    fun uploadLogs(onSuccess: () -> Unit, onError: (Throwable) -> Unit) {
        val currentJob = uploadJob
        // A held job whose m() is false counts as running, so the caller gets onSuccess at once
        // and no second upload starts.
        if (currentJob != null && !currentJob.m()) {
            onSuccess()
            return
        }
        // transaction is a getter, so each call builds a new chain over the rows stored at that
        // moment.
        val upload = transaction
            .k(s1.b.a0.a.c)
            .h(s1.b.s.a.a.a())
        uploadJob = s1.b.z.a.d(
            upload,
            { error: Throwable ->
                y1.a.a.c(error, "Failed to upload.")
                onError(error)
            },
            { count: Int ->
                y1.a.a.b("Upload success. count: $count")
                onSuccess()
            }
        )
    }

    fun uploadMetaLogs(onSuccess: () -> Unit, onError: (Throwable) -> Unit) {
        val currentJob = metaUploadJob
        if (currentJob != null && !currentJob.m()) {
            onSuccess()
            return
        }
        val upload = metaLogTransaction
            .k(s1.b.a0.a.c)
            .h(s1.b.s.a.a.a())
        metaUploadJob = s1.b.z.a.d(
            upload,
            { error: Throwable ->
                y1.a.a.c(error, "Failed to upload.")
                onError(error)
            },
            { count: Int ->
                y1.a.a.b("Upload success. count: $count")
                onSuccess()
            }
        )
    }

    private val metaLogTransaction: s1.b.n<Int>
        get() = metaLogEntityDao.a(1).e { entities ->
            if (entities.isEmpty()) {
                s1.b.n.f(0)
            } else {
                // A row whose JSON does not parse ends the chain with 0 and is not deleted here.
                val metaLog = metaLogAdapter.b(entities.first().metaLogJson)
                    ?: return@e s1.b.n.f(0)
                val environmentLog = environmentLogAdapter.b(entities.first().environmentLogJson)
                    ?: return@e s1.b.n.f(0)
                val sender: s1.b.b = logSender.a(
                    metaLog.type,
                    environmentLog.serviceName,
                    environmentLog.createdAt,
                    environmentLog.os,
                    environmentLog.seqNo,
                    metaLog.content
                ).i { error ->
                    UploadErrorHandler(error)
                }

                val deleteCompletable = s1.b.b.d {
                    metaLogEntityDao.c(*entities.toTypedArray())
                }

                // Recurses through the getter one row at a time, so three rows emit 1+1+1+0 = 3.
                s1.b.w.e.a.a(sender, deleteCompletable)
                    .c(metaLogTransaction.g { count -> count + entities.size }) // handle next chunk
            }
        }.i { error ->
            if (error is LogUploadException) {
                s1.b.n.d(error)
            } else {
                s1.b.n.d(LogUploadException(error, error.isNetworkError()))
            }
        }

   fun Throwable.isNetworkError() = this is UnknownHostException || this is SocketTimeoutException

    private val transaction: s1.b.n<Int>
        get() = logEntityDao.a(chunkSize)
            .e { entities ->
                if (entities.isEmpty()) {
                    s1.b.n.f(0)
                } else {
                    val sender: s1.b.b = logSender.b(entities.joinToString(prefix = "[", postfix = "]", separator = ", ", transform = ChunkRowSelector)).i { error ->
                        UploadErrorHandler(error)
                    }
                    val deleteCompletable = s1.b.b.d {
                        logEntityDao.b(*entities.toTypedArray())
                    }

                    // With chunkSize 50 and 120 rows, the passes emit 50+50+20+0 = 120.
                    s1.b.w.e.a.a(sender, deleteCompletable)
                        .c(transaction.g { count -> count + entities.size }) // handle next chunk
                }
            }.i { error ->
                if (error is LogUploadException) {
                    s1.b.n.d(error)
                } else {
                    s1.b.n.d(LogUploadException(error, error.isNetworkError()))
                }
            }

    /**
     * Turns any send error into a LogUploadException, flagged true only for an unknown host or a
     * socket timeout.
     */
    private fun UploadErrorHandler(error: Throwable): s1.b.b {
        // We only look for transient network errors. (i.e. client network error)
        val isNetworkError = error is UnknownHostException || error is SocketTimeoutException
        return s1.b.b.d(Callable<Any> { throw LogUploadException(error, isNetworkError) })
    }

}
