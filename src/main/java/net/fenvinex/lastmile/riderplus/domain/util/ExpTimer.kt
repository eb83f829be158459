/*
 * Repeats a block on the main thread. start posts the tick at once, and each tick posts itself
 * again after periodMs while running is set. stop clears the flag and removes the waiting tick.
 */
package net.fenvinex.lastmile.riderplus.domain.util

import android.os.Handler
import android.os.Looper

/**
 * Runs [block] on the main thread at once when started and then every [periodMs] until stopped.
 * reset() runs it at once again and restarts the period from there.
 */
class ExpTimer(private val periodMs: Long, private val block: () -> Unit) {

    private val handler = Handler(Looper.getMainLooper())
    private var running = false

    private val tick = object : Runnable {
        override fun run() {
            block()
            // This is checked after block, so a block that calls stop ends the repeat.
            if (running) handler.postDelayed(this, periodMs)
        }
    }

    fun start() {
        if (running) return
        running = true
        handler.post(tick)
    }

    fun stop() {
        running = false
        handler.removeCallbacks(tick)
    }

    fun reset() {
        stop()
        start()
    }
}
