/*
 * Records the last server-reported time with the elapsed-realtime reading at that moment, then
 * hands each new time to the registered observers.
 */
package app.network.client

import android.os.SystemClock
import java.util.Date
import java.util.concurrent.atomic.AtomicReference

typealias UtcTimeObserver = (Date?) -> Unit

internal class RemoteClock {

    private data class RemoteTime(val date: Date?, val systemElapsedTime: Long)

    private val remoteTime: AtomicReference<RemoteTime?> = AtomicReference()
    private val listeners = ArrayList<UtcTimeObserver>()


    fun updateRemoteTime(date: Date) {
        /**
         * elapsedRealtime ignores wall-clock changes and counts through deep sleep, so it anchors
         * the server time.
         */
        remoteTime.set(RemoteTime(date, SystemClock.elapsedRealtime()))

        /**
         * Observers run on the caller's thread while this lock is held.
         */
        synchronized(listeners) {
            for (listener in listeners) {
                listener(date)
            }
        }
    }
}
