/*
 * A bar behavior that refuses swipe-to-dismiss for every view, so bars are closed only by other
 * means.
 */
package app.dialog

import android.view.View
import com.google.android.material.snackbar.BaseTransientBottomBar

class NonSwipeDismissBehavior : BaseTransientBottomBar.Behavior() {
    override fun canSwipeDismissView(child: View): Boolean {
        return false
    }
}
