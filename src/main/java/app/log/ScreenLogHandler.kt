/*
 * Queues work on the owner that converts a ScreenLog to a map, merges the owner's extra fields
 * over it, and persists the resulting JSON.
 */
package app.log

import net.fenvinex.android.logcollector.internal.model.ScreenLog

internal class ScreenLogHandler(private val owner: CollectorComponent) : (ScreenLog) -> Unit {

    override fun invoke(log: ScreenLog) {
        owner.enqueue {
            val json = owner.objectAdapter.toJson(
                (owner.screenLogAdapter.toJsonValue(log) as Map<String, Any>).toMutableMap() + owner.extraFields(null)
            )
            owner.persist(json)
        }
    }
}
