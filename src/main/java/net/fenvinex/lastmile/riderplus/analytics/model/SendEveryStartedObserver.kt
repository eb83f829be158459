/*
 * Lifecycle observer whose handler, though named onResume, runs on ON_START and throws a
 * NullPointerException each time the owner starts.
 */
package net.fenvinex.lastmile.riderplus.analytics.model

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent

class SendEveryStartedObserver : LifecycleObserver {
    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    fun onResume() {
        throw NullPointerException()
    }
}
