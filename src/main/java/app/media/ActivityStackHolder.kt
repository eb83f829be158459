/*
 * Tracks live activities as an application lifecycle callback: each is appended when created and
 * removed when destroyed, so the last element is the newest one still alive.
 */
package app.media

import android.app.Activity
import android.app.Application
import android.os.Bundle

/**
 * Keeps the app's live activities in the order they were created.
 */
class ActivityStackHolder : Application.ActivityLifecycleCallbacks {
    /**
     * Holds strong references until onActivityDestroyed; the other callbacks leave it untouched.
     */
    val activities: MutableList<Activity> = mutableListOf()

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
        activities.add(activity)
    }

    override fun onActivityDestroyed(activity: Activity) {
        activities.remove(activity)
    }

    override fun onActivityStarted(activity: Activity) = Unit
    override fun onActivityResumed(activity: Activity) = Unit
    override fun onActivityPaused(activity: Activity) = Unit
    override fun onActivityStopped(activity: Activity) = Unit
    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) = Unit
}
