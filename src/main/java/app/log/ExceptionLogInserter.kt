/*
 * Turns an ExceptionLog into JSON merged with the owner's extra fields, inserts it as a row, then
 * reads the row count on the io scheduler and passes the outcome to the persist consumers.
 */
package app.log

import app.log.entity.LogEntity
import net.fenvinex.android.logcollector.internal.model.ExceptionLog

internal class ExceptionLogInserter(private val owner: CollectorComponent) : (ExceptionLog) -> Unit {

    override fun invoke(log: ExceptionLog) {
        val uploader = owner.logUploader
        val exceptionFields = owner.exceptionLogAdapter.toJsonValue(log) as Map<String, Any>
        val extraFields = owner.extraFields(null)
        // With map plus, keys in extraFields overwrite exception fields of the same name.
        val mergedMap = exceptionFields.toMutableMap() + extraFields
        val json = owner.objectAdapter.toJson(mergedMap)
        val dao = uploader.logEntityDao
        val insert = dao.insert(LogEntity(json = json))
            .andThen(dao.count)
            .subscribeOn(io.reactivex.schedulers.Schedulers.io())
        val withSuccess = insert.doOnSuccess(PersistSuccessConsumer<Int>(json))
        // Both subscribe callbacks are empty, so the result is seen only through the doOnSuccess
        // and doOnError consumers.
        withSuccess.doOnError(PersistFailureConsumer<Throwable>(json)).subscribe({ }, { })
    }
}
