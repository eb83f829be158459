/*
 * Holds one analytics event. Only its nested builder can create it, so eventValue and pageTitle
 * always come out null. EventSender.show() calls build() and passes the result to the builder's
 * send function.
 */
package app.analytics.log

import org.json.JSONObject

class EventLog2 private constructor(
    val eventCategory: String,
    val eventAction: String,
    val eventLabel: String?,
    val eventValue: Long?,
    val pageTitle: String?,
    val custom: String?
) {

    override fun toString(): String =
        "EventLog(eventCategory='$eventCategory', eventAction='$eventAction', " +
            "eventLabel=$eventLabel, eventValue=$eventValue, " +
            "pageTitle=$pageTitle, custom=$custom)"

    class EventLogBuilder(
        val eventCategory: String,
        val eventAction: String,
        sendActual: (EventLog2) -> Unit
    ) : EventSender<EventLog2>(sendActual) {

        var label: String? = null
        var payload: String? = null

        override fun build() = EventLog2(eventCategory, eventAction, label, null, null, payload)

        /**
         * Replaces payload with a new JSON object of all the given pairs, so a second call drops
         * earlier params; for example withParams("a" to 1) yields {"a":1}.
         */
        fun withParams(vararg pairs: Pair<String, Any?>): EventLogBuilder = apply {
            payload = JSONObject().apply {
                pairs.forEach { put(it.first, it.second) }
            }.toString()
        }
    }
}
