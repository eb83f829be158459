package app.dialog

import android.view.View

/**
 * When singleChoice is set, the factory ignores message and view.
 */
data class AlertArgs(
    val title: String?,
    val message: String?,
    val view: View?,
    val singleChoice: SingleChoice?,
    val positiveButton: AlertButton?,
    val negativeButton: AlertButton?,
    val neutralButton: AlertButton?,
    val onCanceled: (() -> Unit)?,
    val cancelable: Boolean,
    val useTitleDivider: Boolean
)
