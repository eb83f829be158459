/*
 * Builds an edit text whose clear icon comes from a styled-attribute drawable and is shown by
 * setting it as the right compound drawable. The view registers its own touch listener on the
 * superclass and keeps any listener a caller sets in touchListener instead. A text watcher built
 * around this view is added at construction.
 */
package net.fenvinex.lastmile.riderplus.widget

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.util.TypedValue
import androidx.appcompat.widget.AppCompatEditText
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.DrawableCompat
import net.fenvinex.lastmile.riderplus.R
import unnamed.ClearEditTextTouchListener
import kotlin.math.roundToInt

class ClearEditText @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : AppCompatEditText(context, attrs) {
    lateinit var clearDrawable: Drawable
    /**
     * Created before init runs, with 0 and this view, and it is the only touch listener actually
     * registered on the view.
     */
    private val clearTouchListener = ClearEditTextTouchListener(0, this)
    /**
     * Holds whatever callers pass to setOnTouchListener, because the override stores it here
     * instead of registering it.
     */
    var touchListener: OnTouchListener? = null

    init {
        context.obtainStyledAttributes(
            attrs, R.styleable.ClearEditText,
            R.attr.vroongClearEditTextStyle, R.style.Widget_CommonVroong_ClearEditText
        ).apply {
            // 지우기 아이콘은 우측에 놓는다.
            clearDrawable = requireNotNull(ContextCompat.getDrawable(context, getResourceId(0, 0))).let {
                DrawableCompat.wrap(it)
            }
            recycle()
        }

        // OnTouchListener 체이닝
        super.setOnTouchListener(clearTouchListener)

        addTextChangedListener(ClearEditTextWatcher(this))

        // Six dp converted to pixels and rounded, e.g. 12 px at density 2.0 or 9 px at density
        // 1.5.
        compoundDrawablePadding = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 6f, context.resources.displayMetrics).roundToInt()
    }

    private fun setClearIconVisible(visible: Boolean) {
        clearDrawable.setVisible(visible, false)

        if (visible) {
            setCompoundDrawablesWithIntrinsicBounds(null, null, clearDrawable, null)
        } else {
            // Hiding clears all four compound drawables, not only the right one.
            setCompoundDrawablesWithIntrinsicBounds(null, null, null, null)
        }
    }

    override fun setOnTouchListener(listener: OnTouchListener?) {
        touchListener = listener
    }

    companion object {
        /**
         * Makes the private setClearIconVisible reachable from outside, and from Java as a static
         * method that takes the view as its first argument.
         */
        @JvmStatic
        fun ClearEditText.setClearIconVisibleOf(visible: Boolean) {
            setClearIconVisible(visible)
        }
    }
}
