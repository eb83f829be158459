/*
 * Describes one dialog button: its label as a string or a string resource, whether a click
 * dismisses the dialog, and the action to run on click.
 */
package app.dialog

import androidx.annotation.StringRes

data class AlertButton(@JvmField val text: String?, @JvmField @StringRes val textResId: Int?, @JvmField val dismissOnClicked: Boolean, @JvmField val onClicked: () -> Unit) {
    /**
     * Buttons built only from a resource dismiss on click and share one singleton action that does
     * nothing.
     */
    constructor(@StringRes resId: Int) : this(null, resId, true, EmptyClick)
    constructor(@StringRes resId: Int, action: () -> Unit) : this(null, resId, true, action)
    constructor(@StringRes textResId: Int, dismissOnClicked: Boolean, onClicked: () -> Unit) : this(null, textResId, dismissOnClicked, onClicked)

    private object EmptyClick : () -> Unit {
        override fun invoke() = Unit
    }
}
