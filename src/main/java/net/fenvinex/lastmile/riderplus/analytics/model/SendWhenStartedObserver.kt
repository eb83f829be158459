/*
 * Lifecycle observer whose onStart handler throws a NullPointerException each time its owner
 * reaches ON_START, with no other effect.
 */
package net.fenvinex.lastmile.riderplus.analytics.model

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent

class SendWhenStartedObserver : LifecycleObserver {
    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    fun onStart() {
        throw NullPointerException()
    }
}
