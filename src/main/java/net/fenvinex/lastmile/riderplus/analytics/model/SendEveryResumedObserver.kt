/*
 * Lifecycle observer that calls show on the given ScreenView every time its owner reaches
 * ON_RESUME, not only the first time.
 */
package net.fenvinex.lastmile.riderplus.analytics.model

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import app.analytics.log.ScreenView

class SendEveryResumedObserver(
    private val action: ScreenView
) : LifecycleObserver {
    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    fun onResume() {
        action.show()
    }
}
