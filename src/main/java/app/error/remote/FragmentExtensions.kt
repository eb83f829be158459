/*
 * Small Fragment and Context helpers for error handling: showing a dialog, running code only with
 * an attached context, and restarting the app.
 */
package app.error.remote

import android.content.Context
import android.content.Intent
import androidx.fragment.app.Fragment
import app.dialog.DialogConfig
import util.ViewUtils

/**
 * Shows the error dialog that [dialog] describes on this fragment.
 */
fun Fragment.showErrorDialog(dialog: DialogConfig.() -> Unit) {
    ViewUtils.showDialog(this, dialog)
}

/**
 * Runs [block] with the fragment's context, and nothing when it is not attached.
 */
fun Fragment.context(block: (Context) -> Unit) {
    context?.let(block)
}

/**
 * Starts the app again from its launcher activity in a fresh task.
 */
fun Context.restartActivity() {
    // With no launch intent nothing starts; NEW_TASK lets any Context start the activity, and
    // CLEAR_TASK drops the task's existing activities first.
    packageManager.getLaunchIntentForPackage(packageName)?.let { intent ->
        startActivity(intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK))
    }
}
