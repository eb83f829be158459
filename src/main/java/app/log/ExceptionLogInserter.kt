package app.log

import app.log.entity.LogEntity
import net.fenvinex.android.logcollector.internal.model.ExceptionLog

internal class ExceptionLogInserter(private val owner: CollectorComponent) : (ExceptionLog) -> Unit {

    override fun invoke(log: ExceptionLog) {
        val uploader = owner.logUploader
        val exceptionFields = owner.exceptionLogAdapter.g(log) as Map<String, Any>
        val extraFields = owner.extraFields(null)
        // Map plus keeps the right-hand value, so on a key clash the extra field replaces the
        // exception field.
        val mergedMap = exceptionFields.toMutableMap() + extraFields
        val json = owner.objectAdapter.e(mergedMap)
        val dao = uploader.logEntityDao
        val insert = dao.c(LogEntity(json = json))
            .c(dao.count)
            .k(s1.b.a0.a.c)
        val withSuccess = s1.b.w.e.e.f(insert, PersistSuccessConsumer(json))
        s1.b.w.e.e.d(withSuccess, PersistFailureConsumer(json)).c()
    }
}
