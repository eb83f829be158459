/*
 * Passes each EventLog2 to every collector in Navigator.collectors through onAction, in list
 * order.
 */
package app.analytics

import app.analytics.Navigator.collectors

import app.analytics.log.EventLog2

object EventLogDispatcher : (EventLog2) -> Unit {
    override fun invoke(log: EventLog2) =
        collectors.forEach { it.onAction(log) }
}
