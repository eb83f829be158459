/*
 * Unlike EventLogger, it keeps the meta log and the environment as two separate JSON strings in
 * one meta row instead of merging them, and it skips persist's row count.
 */
package app.log

import app.log.entity.MetaLogEntity
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers
import net.fenvinex.android.logcollector.internal.model.MetaLog

/**
 * Stores a meta log as a meta row (the meta log's JSON and the environment's JSON), then uploads
 * the meta rows at once (PersistSuccessAction).
 */
internal class MetaLogger(private val owner: CollectorComponent) : (MetaLog) -> Unit {

    override fun invoke(log: MetaLog) {
        owner.enqueue {
            val metaJson = owner.metaLogAdapter.toJson(log)
            val environmentJson = owner.environmentLogAdapter.toJson(owner.environment.createLog(null))
            // This label goes to both handlers; a log type X gives meta:X.
            val logName = "meta:${log.type}"
            // The insert runs on an io thread; failures go to IgnoreErrorAction, and success
            // uploads through PersistSuccessAction with NoOpUnitAction as its callback.
            owner.logUploader.metaLogEntityDao
                .insert(MetaLogEntity(metaLogJson = metaJson, environmentLogJson = environmentJson))
                .subscribeOn(Schedulers.io())
                .subscribeBy(
                    onError = PersistFailureHandler2(logName, IgnoreErrorAction),
                    onComplete = PersistSuccessAction(owner.logUploader, logName, NoOpUnitAction)
                )
        }
    }
}
