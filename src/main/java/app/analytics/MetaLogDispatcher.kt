/*
 * Passes each MetaLog2 to every collector in Navigator.collectors through onEventDispatched, in
 * list order.
 */
package app.analytics

import app.analytics.Navigator.collectors

import app.analytics.log.MetaLog2

object MetaLogDispatcher : (MetaLog2) -> Unit {
    override fun invoke(log: MetaLog2) =
        collectors.forEach { it.onEventDispatched(log) }
}
