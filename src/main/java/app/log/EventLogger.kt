/*
 * Turns an EventLog into one merged JSON row, built on the collector's queue thread.
 */
package app.log

import net.fenvinex.android.logcollector.internal.model.EventLog

/**
 * Stores an event log (with the environment's fields) in the log collector, like PageViewHandler.
 */
internal class EventLogger(private val owner: CollectorComponent) : (EventLog) -> Unit {

    override fun invoke(log: EventLog) {
        // With Kotlin's map plus, the environment's fields overwrite the event's on any shared
        // key; extraFields gets null as the tid.
        owner.enqueue {
            @Suppress("UNCHECKED_CAST")
            val json = owner.objectAdapter.toJson(
                (owner.eventLogAdapter.toJsonValue(log) as Map<String, Any>).toMutableMap() + owner.extraFields(null)
            )
            owner.persist(json)
        }
    }
}
