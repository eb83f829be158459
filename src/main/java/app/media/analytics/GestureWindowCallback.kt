/*
 * Wraps a window's existing Window.Callback so that taps, flings and double taps are logged as
 * analytics events, while every window callback is passed on unchanged. attach swaps the wrapper
 * in. dispatchTouchEvent then feeds each touch to a gesture detector, whose listener methods here
 * show the events, before forwarding the touch to the wrapped callback. All gesture listener
 * methods return false, so the detector only observes and never decides whether a touch is
 * consumed.
 */
package app.media.analytics

import android.content.Context
import android.util.Log
import android.view.ActionMode
import android.view.GestureDetector
import android.view.KeyEvent
import android.view.Menu
import android.view.MenuItem
import android.view.MotionEvent
import android.view.SearchEvent
import android.view.View
import android.view.Window
import android.view.WindowManager
import android.view.accessibility.AccessibilityEvent
import androidx.core.view.GestureDetectorCompat
import app.analytics.category.WindowTouchScreen

class GestureWindowCallback : GestureDetector.OnGestureListener, GestureDetector.OnDoubleTapListener, Window.Callback {
    private val gestureDetector: GestureDetectorCompat
    /**
     * This is the callback that was installed before attach. When it is null, each dispatch and
     * menu method returns false and the other methods do nothing or return null.
     */
    val callback: Window.Callback?

    private constructor(context: Context, callback: Window.Callback?) {
        gestureDetector = GestureDetectorCompat(context, this)
        this.callback = callback
        // Double-tap reporting also comes back to this object, so that onDoubleTap can fire.
        gestureDetector.setOnDoubleTapListener(this)
    }

    override fun dispatchTouchEvent(ev: MotionEvent?): Boolean {
        // Exceptions from gesture detection or from showing an event are caught and logged, so
        // they cannot stop the touch from reaching the wrapped callback.
        try {
            ev?.let { gestureDetector.onTouchEvent(it); }
        } catch (e: Exception) {
            Log.w("GestureWindowCallback", "Gesture logging failed", e)
        }
        return callback?.dispatchTouchEvent(ev) ?: false
    }

    override fun dispatchKeyEvent(event: KeyEvent?): Boolean = callback?.dispatchKeyEvent(event) ?: false
    override fun dispatchKeyShortcutEvent(event: KeyEvent?): Boolean = callback?.dispatchKeyShortcutEvent(event) ?: false
    override fun dispatchTrackballEvent(event: MotionEvent?): Boolean = callback?.dispatchTrackballEvent(event) ?: false
    override fun dispatchGenericMotionEvent(event: MotionEvent?): Boolean = callback?.dispatchGenericMotionEvent(event) ?: false
    override fun dispatchPopulateAccessibilityEvent(event: AccessibilityEvent?): Boolean = callback?.dispatchPopulateAccessibilityEvent(event) ?: false
    override fun onCreatePanelView(featureId: Int): View? = callback?.onCreatePanelView(featureId)
    override fun onCreatePanelMenu(featureId: Int, menu: Menu): Boolean = callback?.onCreatePanelMenu(featureId, menu) ?: false
    override fun onPreparePanel(featureId: Int, view: View?, menu: Menu): Boolean = callback?.onPreparePanel(featureId, view, menu) ?: false
    override fun onMenuOpened(featureId: Int, menu: Menu): Boolean = callback?.onMenuOpened(featureId, menu) ?: false
    override fun onMenuItemSelected(featureId: Int, item: MenuItem): Boolean = callback?.onMenuItemSelected(featureId, item) ?: false
    override fun onWindowAttributesChanged(attrs: WindowManager.LayoutParams?) = callback?.onWindowAttributesChanged(attrs) ?: Unit
    override fun onContentChanged() = callback?.onContentChanged() ?: Unit
    override fun onWindowFocusChanged(hasFocus: Boolean) = callback?.onWindowFocusChanged(hasFocus) ?: Unit
    override fun onAttachedToWindow() = callback?.onAttachedToWindow() ?: Unit
    override fun onDetachedFromWindow() = callback?.onDetachedFromWindow() ?: Unit
    override fun onPanelClosed(featureId: Int, menu: Menu) = callback?.onPanelClosed(featureId, menu) ?: Unit
    override fun onSearchRequested(): Boolean = callback?.onSearchRequested() ?: false
    override fun onSearchRequested(searchEvent: SearchEvent?): Boolean = callback?.onSearchRequested(searchEvent) ?: false
    /**
     * The parameter named callback hides the field, so the wrapped callback is reached through
     * this.callback.
     */
    override fun onWindowStartingActionMode(callback: ActionMode.Callback?, type: Int): ActionMode? = this.callback?.onWindowStartingActionMode(callback, type)
    override fun onWindowStartingActionMode(callback: ActionMode.Callback?): ActionMode? = this.callback?.onWindowStartingActionMode(callback)
    override fun onActionModeStarted(mode: ActionMode?) = callback?.onActionModeStarted(mode) ?: Unit
    override fun onActionModeFinished(mode: ActionMode?) = callback?.onActionModeFinished(mode) ?: Unit
    /**
     * Returning false here only affects what onTouchEvent returns. The detector still tracks the
     * gesture and calls the methods below.
     */
    override fun onDown(e: MotionEvent): Boolean = false
    override fun onShowPress(e: MotionEvent) {}
    /**
     * This runs when a tap is released, without waiting to rule out a double tap.
     * onSingleTapConfirmed, which does wait, logs nothing here.
     */
    override fun onSingleTapUp(e: MotionEvent): Boolean {
        WindowTouchScreen.createEvent("클릭").show()
        return false
    }

    override fun onScroll(e1: MotionEvent?, e2: MotionEvent, distanceX: Float, distanceY: Float): Boolean = false
    override fun onLongPress(e: MotionEvent) {}

    override fun onFling(e1: MotionEvent?, e2: MotionEvent, velocityX: Float, velocityY: Float): Boolean {
        WindowTouchScreen.createEvent("플링").show()
        return false
    }

    override fun onSingleTapConfirmed(event: MotionEvent): Boolean = false

    override fun onDoubleTap(event: MotionEvent): Boolean {
        WindowTouchScreen.createEvent("더블클릭").show()
        return false
    }

    override fun onDoubleTapEvent(event: MotionEvent): Boolean = false

    companion object {
        /**
         * Call this only after the window already has its callback, because that callback is
         * captured here. Calling it again wraps the wrapper, and each gesture is then logged
         * twice.
         */
        fun attach(window: Window) {
            val context = window.context
            val callback = window.callback
            window.callback = GestureWindowCallback(context, callback)
        }
    }
}
