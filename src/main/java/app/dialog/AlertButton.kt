package app.dialog

import androidx.annotation.StringRes

data class AlertButton(val text: String?, @StringRes val textResId: Int?, val dismissOnClicked: Boolean, val onClicked: () -> Unit) {
    /**
     * Resource-id constructors leave text null and dismiss on click by default.
     */
    constructor(@StringRes textResId: Int) : this(null, textResId, true, EmptyClick)
    constructor(@StringRes textResId: Int, onClicked: () -> Unit) : this(null, textResId, true, onClicked)
    constructor(@StringRes textResId: Int, dismissOnClicked: Boolean, onClicked: () -> Unit) : this(null, textResId, dismissOnClicked, onClicked)

    /**
     * Shared no-op action for buttons given no click handler.
     */
    private object EmptyClick : () -> Unit {
        override fun invoke() = Unit
    }
}
