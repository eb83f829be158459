/*
 * Matches its height to the top system window inset each time insets are dispatched, then returns
 * the insets from ViewUtils.replaceSystemWindowInsets with top set to that height.
 */
package net.fenvinex.lastmile.riderplus.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.WindowInsets
import util.ViewUtils

class FakeStatusBar @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : View(context, attrs) {
    override fun onApplyWindowInsets(insets: WindowInsets): WindowInsets {
        val statusBarHeight = insets.systemWindowInsetTop
        layoutParams = layoutParams.apply {
            height = statusBarHeight
        }
        return ViewUtils.replaceSystemWindowInsets(insets, top = statusBarHeight)
    }
}
