/*
 * Wraps the dialog window's callback in GestureWindowCallback once the activity is created, and
 * restores the wrapped callback in onDestroy before the base class tears down.
 */
package app.mvrx.fragment

import android.os.Bundle
import app.media.analytics.GestureWindowCallback
import app.ui.base.BaseDialogFragment

open class WindowDialogFragment : BaseDialogFragment() {
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        dialog?.window?.let { window ->
            GestureWindowCallback.attach(window)
        }
    }

    override fun onDestroy() {
        // Puts back the callback that was wrapped when the dialog was set up.
        dialog?.window?.let { window ->
            val callback = window.callback
            // Unwraps only while the wrapper is still installed; any other callback set since then
            // is left in place.
            if (callback is GestureWindowCallback) {
                window.callback = callback.callback
            }
        }
        super.onDestroy()
    }

    open fun onDialogReady() = Unit

    override fun onDestroyView() {
        super.onDestroyView()
        onDialogReady()
    }
}
