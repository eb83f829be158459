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

open class BaseActivity : p1.b.k.j() {

    companion object {
        private const val ACTION_RECREATE = "com.vroong2.core.ACTION_RECREATE"
    }

    private var recreatePending: Boolean = false

    private val recreateReceiver: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            when (intent?.action) {
                ACTION_RECREATE -> {
                    recreatePending = true
                    // Recreates right away only while the activity is resumed
                    if (f_3.c >= p1.r.g.b.RESUMED) {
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
        val broadcastManager = p1.t.a.a.a(this)
        val receiver = recreateReceiver
        val filter = IntentFilter(ACTION_RECREATE)
        synchronized(broadcastManager.b) {
            val record = p1.t.a.a.c(filter, receiver)
            var records = broadcastManager.b[receiver]
            if (records == null) {
                records = ArrayList(1)
                broadcastManager.b[receiver] = records
            }
            records.add(record)
            for (i in 0 until filter.countActions()) {
                val action = filter.getAction(i)
                var entries = broadcastManager.c[action]
                if (entries == null) {
                    entries = ArrayList(1)
                    broadcastManager.c[action] = entries
                }
                entries.add(record)
            }
        }
    }

    override fun onDestroy() {
        // Unregisters the receiver from the local broadcast manager
        val broadcastManager = p1.t.a.a.a(this)
        val receiver = recreateReceiver
        synchronized(broadcastManager.b) {
            val records = broadcastManager.b.remove(receiver)
            if (records != null) {
                for (i in records.size - 1 downTo 0) {
                    val record = records[i]
                    record.c = true
                    for (j in 0 until record.a.countActions()) {
                        val action = record.a.getAction(j)
                        val entries = broadcastManager.c[action]
                        if (entries != null) {
                            for (k in entries.size - 1 downTo 0) {
                                val entry = entries[k]
                                if (entry.b === receiver) {
                                    entry.c = true
                                    entries.removeAt(k)
                                }
                            }
                            if (entries.size <= 0) {
                                broadcastManager.c.remove(action)
                            }
                        }
                    }
                }
            }
        }
        super.onDestroy()
    }

    override fun onPostResume() {
        super.onPostResume()
        if (recreatePending) {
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
