/*
 * Handles touches for the clear icon of two edit-text widgets, chosen by arity: 0 for
 * ClearEditText and 1 for SuffixClearEditText. While the icon is visible, a touch whose x falls in
 * the icon's area clears the text on ACTION_UP. Any other touch is passed to the widget's own
 * touchListener, and false is returned when no listener is set.
 */
package unnamed

import android.view.MotionEvent
import android.view.View
import net.fenvinex.lastmile.riderplus.widget.ClearEditText
import net.fenvinex.lastmile.riderplus.widget.SuffixClearEditText

class ClearEditTextTouchListener(private val arity: Int, private val receiver: Any): View.OnTouchListener {
    override fun onTouch(view: View?, motionEvent: MotionEvent): Boolean {
        when (this.arity) {
            0 -> {
                val clearEditText = this.receiver as ClearEditText
                val x = motionEvent.x.toInt()
                // The hit area begins intrinsicWidth left of the padding edge. With width 300,
                // paddingRight 20 and a 40-wide drawable, the threshold is 240, so x of 241 or
                // more counts as a hit. Only x is checked, not y.
                return if (clearEditText.clearDrawable.isVisible && x > (clearEditText.width - clearEditText.paddingRight) - clearEditText.clearDrawable.intrinsicWidth) {
                    if (motionEvent.action == MotionEvent.ACTION_UP) {
                        clearEditText.setText(null)
                    }

                    // Returning false leaves the event unconsumed, so the view's default handling
                    // still runs after the text is cleared.
                    false
                } else {
                    if (motionEvent.action == MotionEvent.ACTION_UP) {
                        // performClick runs on release only for touches outside the icon. view!!
                        // requires a non-null view.
                        view!!.performClick()
                    }

                    val onTouchListener = clearEditText.touchListener
                    onTouchListener?.onTouch(view, motionEvent)
                            ?: false
                }
            }
            1 -> {
                val suffixClearEditText = this.receiver as SuffixClearEditText
                val x2 = motionEvent.x.toInt()
                // The threshold also subtracts the width of getSuffix() measured in the widget's
                // text paint. With width 300, padding 20, icon 40 and a suffix measuring 30, the
                // threshold is 210.
                return if (suffixClearEditText.clearDrawable.isVisible && x2 > (suffixClearEditText.width.toFloat() - (suffixClearEditText.paddingRight.toFloat() + suffixClearEditText.clearDrawable.intrinsicWidth.toFloat() + with(SuffixClearEditText) { suffixClearEditText.getTextPaintOf() }.measureText(suffixClearEditText.getSuffix())))) {
                    if (motionEvent.action == MotionEvent.ACTION_UP) {
                        suffixClearEditText.setText(null)
                    }

                    // Unlike arity 0, this consumes the touch, and the fallback path never calls
                    // performClick.
                    true
                } else {
                    val onTouchListener2 = suffixClearEditText.touchListener
                    onTouchListener2?.onTouch(view, motionEvent) ?: false
                }
            }
            else -> {
                throw NullPointerException()
            }
        }
    }
}
