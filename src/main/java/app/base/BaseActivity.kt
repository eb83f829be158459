/*
 * Base activity that rebuilds itself when a local recreate broadcast arrives and that shows a
 * short toast instead of crashing when no activity can handle an intent. The receiver is
 * registered in onCreate and unregistered in onDestroy. A broadcast that arrives while the
 * activity is not resumed only sets recreatePending, and onPostResume performs the deferred
 * recreate. Both start methods catch ActivityNotFoundException, so callers need no check of their
 * own.
 */
package app.base

import android.content.ActivityNotFoundException
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.widget.Toast
import net.fenvinex.lastmile.riderplus.R

open class BaseActivity : androidx.appcompat.app.AppCompatActivity() {

    companion object {
        private const val ACTION_RECREATE = "com.vroong2.core.ACTION_RECREATE"
    }

    /**
     * Set by the receiver and cleared just before each recreate, so one pending broadcast leads to
     * one recreate.
     */
    private var recreatePending: Boolean = false

    private val recreateReceiver: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            when (intent?.action) {
                ACTION_RECREATE -> {
                    recreatePending = true
                    // Recreates right away only while the activity is resumed
                    if (lifecycle.currentState >= androidx.lifecycle.Lifecycle.State.RESUMED) {
                        recreatePending = false
                        recreate()
                    }
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registers the receiver with the local broadcast manager
        val receiver = recreateReceiver
        val filter = IntentFilter(ACTION_RECREATE)
        androidx.localbroadcastmanager.content.LocalBroadcastManager.getInstance(this).registerReceiver(receiver, filter)
    }

    override fun onDestroy() {
        // Unregisters the receiver from the local broadcast manager
        val receiver = recreateReceiver
        // Pairs with the registration in onCreate; without it the local broadcast manager would
        // keep holding this activity's receiver after destruction.
        androidx.localbroadcastmanager.content.LocalBroadcastManager.getInstance(this).unregisterReceiver(receiver)
        super.onDestroy()
    }

    override fun onPostResume() {
        super.onPostResume()
        if (recreatePending) {
            // From API 23 up, recreate runs directly. On older versions it is posted to the main
            // looper, so it runs in a later message rather than inside onPostResume.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                recreatePending = false
                recreate()
            } else {
                Handler(Looper.getMainLooper()).post(InvokeRunnable {
                    recreatePending = false
                    recreate()
                })
            }
        }
    }

    override fun startActivity(intent: Intent?) {
        try {
            super.startActivity(intent)
        } catch (e: ActivityNotFoundException) {
            // When no activity matches the intent, the start is skipped and a failure toast is
            // shown, so no result arrives for startActivityForResult either.
            Toast.makeText(this, R.string.start_activity_failure, Toast.LENGTH_SHORT).show()
        }
    }

    override fun startActivityForResult(intent: Intent?, requestCode: Int) {
        try {
            super.startActivityForResult(intent, requestCode)
        } catch (e: ActivityNotFoundException) {
            Toast.makeText(this, R.string.start_activity_failure, Toast.LENGTH_SHORT).show()
        }
    }

}
