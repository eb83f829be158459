/*
 * Turns the code fixed at construction into a call on controller.callback, which is looked up at
 * tap time.
 */
package app.inprogress.map.lambdas

import android.view.View

/**
 * One listener for the map screen's three menu views; [code] tells which was tapped: 0 the
 * invisible area over the menu button and 1 the menu button (both open the drawer), 2 the refresh
 * card shown after an order-fetch error (retry).
 */
class MenuClickListener(
    private val code: Int,
    private val controller: FragmentViewFinder
) : View.OnClickListener {
    override fun onClick(v: View?) {
        // The code is checked only on tap, so an unknown code throws IllegalArgumentException when
        // its view is tapped, not when the listener is built.
        when (code) {
            0, 1 -> controller.callback.onMenuClick()
            2 -> controller.callback.onRefreshRetryClick()
            else -> throw IllegalArgumentException("Unknown menu view: $code")
        }
    }
}
