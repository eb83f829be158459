package net.fenvinex.lastmile.riderplus.widget

import android.content.Context
import android.util.AttributeSet
import com.google.android.material.button.MaterialButton
import unnamed.AlwaysFalseFunction

class ClickInterceptButton (
    context: Context,
    attrs: AttributeSet? = null
) : MaterialButton(context, attrs) {
    // 클릭 인터셉트 여부, 인터셉트를 하고 싶은 함수를 리턴할 경우, super.performClick() 호출 하지 않는다.
    var onInterceptPerformClick: () -> Boolean = AlwaysFalseFunction.FALSE_ZERO

    override fun performClick(): Boolean {
        // A true result consumes the click: click listeners never run and the click is still
        // reported as handled.
        return if (onInterceptPerformClick()) {
            true
        } else {
            super.performClick()
        }
    }
}
