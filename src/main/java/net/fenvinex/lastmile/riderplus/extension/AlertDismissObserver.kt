/*
 * Closes the wrapped dialog when the observed lifecycle is destroyed, but only if it is still
 * showing, so the dialog goes away along with its owner.
 */
package net.fenvinex.lastmile.riderplus.extension

import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent

class AlertDismissObserver(val dialog: AlertDialog) : LifecycleObserver {
    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    fun onDestroy() {
        if (dialog.isShowing) {
            dialog.dismiss()
        }
    }
}
