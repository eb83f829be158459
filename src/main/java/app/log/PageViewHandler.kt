/*
 * Queues work on the owner that converts a PageViewLog to a map, merges the owner's extra fields
 * over it, and persists the resulting JSON.
 */
package app.log

import net.fenvinex.android.logcollector.internal.model.PageViewLog

internal class PageViewHandler(private val owner: CollectorComponent) : (PageViewLog) -> Unit {

    override fun invoke(log: PageViewLog) {
        owner.enqueue {
            val json = owner.objectAdapter.toJson(
                (owner.pageViewAdapter.toJsonValue(log) as Map<String, Any>).toMutableMap() + owner.extraFields(null)
            )

            owner.persist(json)
        }
    }
}
