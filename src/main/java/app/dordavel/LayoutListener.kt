/*
 * Wraps addOnLayoutChangeListener so the callback decides when to stop: the listener unregisters
 * itself from inside its own callback once the callback returns true.
 */
package app.dordavel

import android.view.View

/**
 * Runs the listener after every layout of the view; the listener returns true to stop listening.
 */
internal fun View.onLayout(listener: () -> Boolean) {
    addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
        override fun onLayoutChange(
            view: View, left: Int, top: Int, right: Int, bottom: Int,
            oldLeft: Int, oldTop: Int, oldRight: Int, oldBottom: Int
        ) {
            if (listener()) {
                view.removeOnLayoutChangeListener(this)
            }
        }
    })
}
