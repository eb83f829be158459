/*
 * A contract only: the presenter places bubbles through it and each host decides how views are
 * attached, so presenter code works the same in a screen frame or an overlay window.
 */
package app.dordavel

import android.view.View

/**
 * Where the order bubbles live: a frame inside the in-progress map screen, or a window drawn over
 * other apps (PersistentService). DordaVelPresenter adds, moves and removes its view through it.
 */
interface OverlayLayoutDelegate {
    /**
     * Height in pixels of the area the bubbles move in; 0 while it is not measured yet.
     */
    val containerHeight: Int

    /**
     * Adds the view, sized to its content and placed by the given Gravity flags.
     */
    fun addView(view: View, gravity: Int)

    /**
     * Moves the view's top to y pixels from the top of the area.
     */
    fun moveView(view: View, y: Float)

    fun removeView(view: View)
}
