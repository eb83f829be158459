/*
 * The suffix variant of ClearEditTextWatcher: after each edit it sets the clear icon's visibility
 * from whether any text remains, then asks for a redraw.
 */
package net.fenvinex.lastmile.riderplus.widget

import android.text.Editable
import android.text.TextWatcher
import net.fenvinex.lastmile.riderplus.widget.SuffixClearEditText.Companion.setClearIconVisibleOf

/**
 * Shows the clear icon of [editText] while it holds text, and hides it once it is empty. The icon
 * is drawn in onDraw, so the view is redrawn on each change.
 */
class SuffixClearEditTextWatcher(private val editText: SuffixClearEditText) : TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit

    override fun afterTextChanged(s: Editable?) {
        editText.setClearIconVisibleOf(!s.isNullOrEmpty())
        // Needed even when only the visibility changed; otherwise the icon would keep its old look
        // until the view is next drawn for some other reason.
        editText.invalidate()
    }
}
