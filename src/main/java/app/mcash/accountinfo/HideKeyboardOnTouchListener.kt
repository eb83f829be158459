/*
 * Hides the keyboard when a touch ends on the view this listener is attached to.
 */
package app.mcash.accountinfo

import util.ViewUtils
import android.view.MotionEvent
import android.view.View
import net.fenvinex.lastmile.riderplus.presentation.fragment.mcash.accountinfo.McashAccountInfoFragment

class HideKeyboardOnTouchListener(private val fragment: McashAccountInfoFragment) : View.OnTouchListener {

    override fun onTouch(view: View?, motionEvent: MotionEvent): Boolean {
        if (motionEvent.action == MotionEvent.ACTION_UP) {
            ViewUtils.hideKeyboard(fragment)
        }
        // Returning false leaves the touch unconsumed, so the view's normal touch and click
        // handling still runs.
        return false
    }
}
