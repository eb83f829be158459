package app.mcash.accountinfo

import android.view.MotionEvent
import android.view.View
import net.fenvinex.lastmile.riderplus.presentation.fragment.mcash.accountinfo.McashAccountInfoFragment

class HideKeyboardOnTouchListener(private val fragment: McashAccountInfoFragment) : View.OnTouchListener {

    override fun onTouch(view: View?, motionEvent: MotionEvent): Boolean {
        // Acts only when the touch is released.
        if (motionEvent.action == MotionEvent.ACTION_UP) {
            q1.e.a.d.h0.h.R1(fragment)
        }
        // Returns false so the touch is not consumed and normal handling continues.
        return false
    }
}
