/*
 * Activity-level helpers for moving between screens. launchIntent starts the next screen and
 * closes the current one. parseArgs reads a screen's Parcelable args through ViewUtils and throws
 * IllegalArgumentException when they are missing. sendResult arms a BackStackResultCallback and
 * then pops the nav back stack, so the result reaches the fragment below once it is back on top.
 */
package shared.extensions.android.ui.util

import android.app.Activity
import android.content.Context
import android.content.Intent

/**
 * Starts the intent that [factory] builds (nothing when it builds none), then finishes [activity].
 */
fun launchIntent(activity: Activity, factory: (Context) -> Intent?) {
    factory(activity)?.let(activity::startActivity)
    // Runs even when the factory builds nothing, so the current screen always closes.
    activity.finish()
}

/**
 * The activity's args: the Parcelable stored in [intent] under "activity:args". Throws when there
 * is none.
 */
fun <T : android.os.Parcelable> parseArgs(intent: Intent, cls: Class<T>): T =
    requireNotNull(util.ViewUtils.parseArgsOrNull(intent, cls)) { "No activity args in $intent" }

/**
 * Hands a screen's result to the screen below it: pops the current destination of [activity]'s
 * nav host, and the fragment shown after the pop gets [data] under [requestCode] (when it is a
 * NavResultCallback).
 */
fun sendResult(activity: app.nav.result.NavHostProvider, requestCode: Int, data: android.os.Bundle?) {
    // Without a nav host nothing is popped and no result is sent.
    val navHostFragment = activity.navHostFragment ?: return
    val fragmentManager = navHostFragment.childFragmentManager
    // Registered before the pop so that it sees the back-stack change the pop causes.
    fragmentManager.addOnBackStackChangedListener(
        app.nav.result.BackStackResultCallback(fragmentManager, requestCode, data)
    )
    navHostFragment.navController.popBackStack()
}
