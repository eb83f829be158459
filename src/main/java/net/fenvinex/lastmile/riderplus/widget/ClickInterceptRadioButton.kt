package net.fenvinex.lastmile.riderplus.widget

import android.content.Context
import android.util.AttributeSet
import com.google.android.material.radiobutton.MaterialRadioButton
import unnamed.AlwaysFalseFunction

class ClickInterceptRadioButton (
    context: Context,
    attrs: AttributeSet? = null
) : MaterialRadioButton(context, attrs) {
    // 클릭 인터셉트 여부, 인터셉트를 하고 싶은 함수를 리턴할 경우, super.performClick() 호출 하지 않는다.
    var onInterceptPerformClick: () -> Boolean = AlwaysFalseFunction.FALSE_ONE

    override fun performClick(): Boolean {
        // An intercepted click skips super.performClick, so the checked state does not toggle and
        // listeners do not fire.
        return if (onInterceptPerformClick()) {
            true
        } else {
            super.performClick()
        }
    }
}
