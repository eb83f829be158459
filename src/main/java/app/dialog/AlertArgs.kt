/*
 * Bundles everything AlertDialogFactory needs to build one dialog: its content, up to three
 * buttons, a cancel callback and two styling flags.
 */
package app.dialog

import android.view.View

data class AlertArgs(
    @JvmField val title: String?,
    @JvmField val message: String?,
    @JvmField val view: View?,
    @JvmField val singleChoice: SingleChoice?,
    @JvmField val positiveButton: AlertButton?,
    @JvmField val negativeButton: AlertButton?,
    @JvmField val neutralButton: AlertButton?,
    @JvmField val onCanceled: (() -> Unit)?,
    @JvmField val cancelable: Boolean,
    @JvmField val useTitleDivider: Boolean
)
