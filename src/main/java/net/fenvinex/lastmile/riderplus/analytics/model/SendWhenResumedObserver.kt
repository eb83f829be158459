/*
 * Lifecycle observer whose onResume handler throws a NullPointerException each time its owner
 * reaches ON_RESUME, with no other effect.
 */
package net.fenvinex.lastmile.riderplus.analytics.model

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent

class SendWhenResumedObserver : LifecycleObserver {
    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    fun onResume() {
        throw NullPointerException()
    }
}
