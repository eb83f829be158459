package app.mvrx.fragment

import android.os.Bundle
import app.media.analytics.GestureWindowCallback
import app.ui.base.BaseDialogFragment

open class WindowDialogFragment : BaseDialogFragment() {
    override fun H0(savedInstanceState: Bundle?) {
        super.H0(savedInstanceState)
        k0?.window?.let { window ->
            GestureWindowCallback.attach(window)
        }
    }

    override fun S0() {
        // Puts back the callback that was wrapped when the dialog was set up.
        k0?.window?.let { window ->
            val callback = window.callback
            // The callback is unwrapped only when it is still the wrapper; any other callback is
            // left as found.
            if (callback is GestureWindowCallback) {
                window.callback = callback.callback
            }
        }
        super.S0()
    }

    open fun onDialogReady() = Unit

    override fun T0() {
        super.T0()
        // onDialogReady runs only after the superclass T0 has returned.
        onDialogReady()
    }
}
