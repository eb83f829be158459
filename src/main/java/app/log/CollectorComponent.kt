/*
 * Loggers call enqueue to build a log's JSON on the single queue thread, merge in extraFields and
 * pass the string to persist, which inserts and counts rows on the io scheduler. collectUseCase
 * later drains the rows held by the uploader's DAOs.
 */
package app.log

import android.content.Context
import app.log.entity.LogEntity
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers
import net.fenvinex.android.logcollector.internal.Environment
import net.fenvinex.android.logcollector.internal.model.EnvironmentLog
import net.fenvinex.android.logcollector.internal.model.EventLog
import net.fenvinex.android.logcollector.internal.model.ExceptionLog
import net.fenvinex.android.logcollector.internal.model.MetaLog
import net.fenvinex.android.logcollector.internal.model.PageViewLog
import net.fenvinex.android.logcollector.internal.model.ScreenLog
import java.util.concurrent.Executor
import java.util.concurrent.Executors

/**
 * The log collector's graph (built by CollectorHolder.init): the environment every log is stamped
 * with, the JSON adapters, the serial queue logs are built on, and the uploader that owns the Room
 * tables. A log becomes one JSON object: its own fields plus the environment's (the environment
 * wins on a clash), stored as a row and uploaded in chunks.
 */
class CollectorComponent(
    val context: Context,
    val serviceName: String,
    val platform: String,
    val environment: Environment,
    moshi: Moshi,
    val logUploader: LogUploader
) {
    /**
     * One adapter per log model, built once and reused for every log; the loggers turn a model
     * into a map or string with these.
     */
    internal val pageViewAdapter: JsonAdapter<PageViewLog> = moshi.adapter(PageViewLog::class.java)
    internal val eventLogAdapter: JsonAdapter<EventLog> = moshi.adapter(EventLog::class.java)
    internal val screenLogAdapter: JsonAdapter<ScreenLog> = moshi.adapter(ScreenLog::class.java)
    internal val exceptionLogAdapter: JsonAdapter<ExceptionLog> = moshi.adapter(ExceptionLog::class.java)
    internal val metaLogAdapter: JsonAdapter<MetaLog> = moshi.adapter(MetaLog::class.java)
    internal val environmentLogAdapter: JsonAdapter<EnvironmentLog> = moshi.adapter(EnvironmentLog::class.java)
    /**
     * Writes a merged map (a log's fields plus the environment's) back to one JSON string.
     */
    internal val objectAdapter: JsonAdapter<Map<String, Any>> =
        moshi.adapter(Types.newParameterizedType(Map::class.java, String::class.java, Any::class.java))

    /** Logs are built one after another, off the caller's thread, in the order they were sent. */
    private val queue: Executor = Executors.newSingleThreadExecutor()

    /** The periodic flush: uploads stored logs, then meta logs. */
    val collectUseCase = CollectUseCase(logUploader)

    /**
     * Returns at once; block runs later on the queue thread, after every block enqueued before it.
     */
    fun enqueue(block: () -> Unit) {
        queue.execute(FunctionRunnable(block))
    }

    /** The environment's fields (with [eventName] as its tid) as a JSON object map. */
    fun extraFields(eventName: String?): Map<String, Any> {
        // Moshi's toJsonValue turns an object into a Map, so the cast holds for the EnvironmentLog
        // adapter; eventName is the only input that varies.
        @Suppress("UNCHECKED_CAST")
        return environmentLogAdapter.toJsonValue(environment.createLog(eventName)) as Map<String, Any>
    }

    /**
     * Stores one log row; once the stored rows reach the upload threshold, they are uploaded.
     */
    fun persist(json: String, onDone: () -> Unit = NoOpUnitAction3, onError: (Throwable) -> Unit = IgnoreErrorAction2) {
        // The count Single runs only after the insert completes, so it includes the new row; both
        // run on an io thread, so persist returns before the row is stored.
        val dao = logUploader.logEntityDao
        dao.insert(LogEntity(json = json))
            .andThen(dao.count)
            .subscribeOn(Schedulers.io())
            .subscribeBy(
                onError = PersistFailureHandler(json, onError),
                onSuccess = ChunkPersistSuccessAction(logUploader, json, onDone)
            )
    }
}
