/*
 * Routes app analytics events to one or more back ends through a shared, process-wide tracker.
 * Callers build an Event and call send, which passes its name, action, target, detail and options
 * to the global CompositeTracker. That tracker fans the call out to each tracker it holds, and
 * FirebaseTracker flattens the parts into a single Firebase event name. The global tracker stays
 * null until application start-up sets it, so events sent before then are dropped without error.
 */
package app.base

import android.annotation.SuppressLint
import android.content.Context
import android.os.Bundle
import android.os.Parcelable
import com.google.firebase.analytics.FirebaseAnalytics
import util.ViewUtils
import java.util.LinkedHashSet

object Analytics {

    interface Tracker {
        fun track(name: String, action: String, target: String? = null, detail: String? = null, options: Bundle? = null)
    }

    class CompositeTracker(vararg trackers: Tracker) : Tracker {
        /**
         * The set drops duplicate trackers, judged by their equals, while keeping the order they
         * were passed in, which is the order in which they receive each event.
         */
        private val trackers = LinkedHashSet(trackers.toList())
        override fun track(name: String, action: String, target: String?, detail: String?, options: Bundle?) {
            for (tracker in trackers) {
                tracker.track(name, action, target, detail, options)
            }
        }
    }

    class FirebaseTracker(context: Context, private val deviceId: String) : Tracker {

        private val firebase: FirebaseAnalytics = FirebaseAnalytics.getInstance(context).apply {
            this.setUserId("anonymous_deviceId:$deviceId")
            // Stores the device id as the "deviceId" user property
            this.setUserProperty("deviceId", deviceId)
        }

        val entryLabel = "진입"

        override fun track(name: String, action: String, target: String?, detail: String?, options: Bundle?) {
            // Null parts are skipped before joining, so name "home", action "tap", no target and
            // detail "menu" log as the event "home_tap_menu".
            logEvent(listOfNotNull(name, action, target, detail).joinToString("_"), options)
        }

        fun logEvent(eventName: String, options: Bundle?) {
            firebase.run {
                logEvent(eventName, options)
                AppLog.debug("AppAnalytics", "event: $eventName" + if (options != null) ", options: $options" else "")
            }
        }

    }

    @SuppressLint("StaticFieldLeak")
    var tracker: CompositeTracker? = null

    abstract class Event(
        val name: String,
        val action: String,
        val target: String? = null,
        val detail: String? = null,
        val options: Bundle? = null
    ) : Parcelable {

        open fun send() {
            tracker?.track(name, action, target, detail, options)
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (javaClass != other?.javaClass) return false
            other as Event
            if (name != other.name) return false
            if (action != other.action) return false
            if (target != other.target) return false
            if (detail != other.detail) return false
            // Options are compared by content through ViewUtils.bundlesEqual rather than by Bundle
            // reference.
            if (!ViewUtils.bundlesEqual(options, other.options)) return false
            return true
        }

        override fun hashCode(): Int {
            var result = name.hashCode()
            result = 31 * result + action.hashCode()
            result = 31 * result + (target?.hashCode() ?: 0)
            result = 31 * result + (detail?.hashCode() ?: 0)
            result = 31 * result + (options?.hashCode() ?: 0)
            return result
        }

    }

}
