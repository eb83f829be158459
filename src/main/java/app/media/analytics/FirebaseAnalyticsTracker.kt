/*
 * Forwards analytics callbacks to Firebase Analytics, identifying the user by device id and, after
 * sign-in, by user id as well. Each log type becomes one event whose name joins a fixed prefix
 * with the log's key values. The log's other non-null fields are copied into the event parameters
 * by reflection.
 */
package app.media.analytics

import android.content.Context
import android.os.Bundle
import android.os.Parcelable
import app.analytics.Navigator
import app.analytics.log.EventLog2
import app.analytics.log.MetaLog2
import app.analytics.log.PageViewLog2
import app.base.DeviceId
import com.google.firebase.analytics.FirebaseAnalytics
import java.io.Serializable

class FirebaseAnalyticsTracker(
    context: Context,
    deviceIdProvider: DeviceId
) : Navigator.NavigationListener {

    private val analytics = FirebaseAnalytics.getInstance(context)
    private val deviceId = deviceIdProvider.deviceId

    override fun onRefresh() {
        // A signed-out user on device "abc" gets the id "anonymous_deviceId:abc", and passing null
        // removes the stored user properties.
        analytics.setUserId("anonymous_${StringKey}:$deviceId")

        with(analytics) {
            setUserProperty("userId", null)
            setUserProperty("username", null)
        }
    }

    override fun onResult(userId: String, username: String) {
        // For user "42" on device "abc" this sends "userId:42_deviceId:abc".
        analytics.setUserId("${UserIdKey}:${userId}_$StringKey:$deviceId")

        with(analytics) {
            setUserProperty("userId", userId)
            setUserProperty("username", username)
        }
    }

    override fun onNoticeOpened(log: PageViewLog2) {
        val eventName = joinParts(PageViewKey, log.title)
        // Fields already used in the event name are listed here so they are not repeated as
        // parameters.
        val excludeFields = listOf("title")

        // Copies the remaining non-null fields of the log into the event parameters
        val bundle = Bundle().apply {
            // declaredFields covers only fields declared on the log's own class, and fields
            // holding types other than String, Long or Boolean are skipped.
            log.javaClass.declaredFields.onEach { it.isAccessible = true }
                .filterNot { it.name in excludeFields || it.get(log) == null }
                .forEach { field ->
                    when (field.get(log)) {
                        is String -> putString(field.name, field.get(log) as String)
                        is Long -> putLong(field.name, field.get(log) as Long)
                        is Boolean -> putBoolean(field.name, field.get(log) as Boolean)
                    }
                }
        }
        // An empty bundle is sent as null, so the event carries no parameter set.
        val params = bundle.takeIf { it.size() > 0 }

        analytics.logEvent(eventName, params)
    }

    override fun onEventDispatched(log: MetaLog2) {
        val eventName = joinParts(MetaKey, log.type, log.content.toString())
        val excludeFields = listOf("type")

        // Copies the remaining non-null fields of the log into the event parameters
        val bundle = Bundle().apply {
            log.javaClass.declaredFields.onEach { it.isAccessible = true }
                .filterNot { it.name in excludeFields || it.get(log) == null }
                .forEach { field ->
                    when (field.get(log)) {
                        is String -> putString(field.name, field.get(log) as String)
                        is Long -> putLong(field.name, field.get(log) as Long)
                        is Boolean -> putBoolean(field.name, field.get(log) as Boolean)
                        is Parcelable -> putParcelable(field.name, field.get(log) as Parcelable)
                        is Serializable -> putSerializable(field.name, field.get(log) as Serializable)
                    }
                }
        }
        val params = bundle.takeIf { it.size() > 0 }

        analytics.logEvent(eventName, params)
    }

    override fun onAction(log: EventLog2) {
        // Null category, action or label parts are dropped, so the parts "home", null, "tap" yield
        // the EventKey prefix followed by _home_tap.
        val eventName = joinParts(EventKey, log.eventCategory, log.eventAction, log.eventLabel)
        val excludeFields = listOf("eventCategory", "eventAction", "eventLabel")

        // Copies the remaining non-null fields of the log into the event parameters
        val bundle = Bundle().apply {
            log.javaClass.declaredFields.onEach { it.isAccessible = true }
                .filterNot { it.name in excludeFields || it.get(log) == null }
                .forEach { field ->
                    when (field.get(log)) {
                        is String -> putString(field.name, field.get(log) as String)
                        is Long -> putLong(field.name, field.get(log) as Long)
                        is Boolean -> putBoolean(field.name, field.get(log) as Boolean)
                    }
                }
        }
        val params = bundle.takeIf { it.size() > 0 }

        analytics.logEvent(eventName, params)
    }

    /**
     * Drops null parts before joining with underscores, so a null never appears as text in an
     * event name.
     */
    private fun joinParts(vararg parts: String?) = parts.filterNotNull().joinToString("_")

    companion object {
        private const val UserIdKey = "userId"
        private const val StringKey = "deviceId"

        private const val PageViewKey = "진입"
        private const val MetaKey = "메타"
        private const val EventKey = "이벤트"
    }
}
