/*
 * Global layout listener that re-checks a condition on each layout pass and unregisters itself
 * once the condition holds.
 */
package app.layout

import android.view.View
import android.view.ViewTreeObserver

class ViewLayoutListener(private val holder: ToggleState, private val view: View) : ViewTreeObserver.OnGlobalLayoutListener {
    override fun onGlobalLayout() {
        if (!holder.enabled) {
            holder.enabled = try {
                holder.condition()
            } catch (e: Exception) {
                e.printStackTrace()
                // A condition that throws counts as met, so the listener is removed instead of
                // retrying on every layout pass.
                true
            }
        }
        if (holder.enabled) {
            view.viewTreeObserver.apply {
                if (isAlive) removeOnGlobalLayoutListener(this@ViewLayoutListener)
            }
        }
    }
}
