/*
 * When called, deletes the given log entities through the repository's DAO and returns whatever
 * that delete call returns.
 */
package app.log

import app.log.entity.LogEntity
import java.util.concurrent.Callable

internal class EntitiesCallable<V>(
    private val repository: LogRepository,
    private val entities: List<LogEntity>
) : Callable<Any?> {
    override fun call(): Any? {
        val dao = repository.logDao
        return dao.delete(*entities.toTypedArray())
    }
}
