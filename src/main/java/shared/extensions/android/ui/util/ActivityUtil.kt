package shared.extensions.android.ui.util

import android.app.Activity
import android.content.Context
import android.content.Intent

/**
 * Starts the intent that [factory] builds (nothing when it builds none), then finishes [activity].
 */
fun launchIntent(activity: Activity, factory: (Context) -> Intent?) {
    factory(activity)?.let(activity::startActivity)
    activity.finish()
}
