/*
 * Every builder made here carries this category, and when show() is called it sends through
 * EventLogDispatcher.
 */
package app.analytics.category

import app.analytics.EventLogDispatcher
import app.analytics.log.EventLog2.EventLogBuilder

abstract class EventCategory(val category: String) {
    fun createEvent(action: String) = EventLogBuilder(category, action, EventLogDispatcher)

    fun createEvent(action: String, init: EventLogBuilder.() -> Unit) = createEvent(action).apply(init)
}
