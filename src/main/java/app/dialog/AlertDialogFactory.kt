/*
 * Turns an AlertArgs into a built AlertDialog, so callers pass plain data instead of driving a
 * builder. The title-divider flag picks the theme overlay, and the content comes from either a
 * single-choice list or a message with an optional view. Each present button gets a
 * ButtonClickListener holding its index and the whole args. After the dialog is created, a show
 * listener receives both the args and the dialog.
 */
package app.dialog

import android.content.Context
import androidx.appcompat.app.AlertDialog
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import net.fenvinex.lastmile.riderplus.R
import unnamed.ButtonClickListener

class AlertDialogFactory(val context: Context) : (AlertArgs) -> AlertDialog {
    override fun invoke(args: AlertArgs): AlertDialog {
        val builder = MaterialAlertDialogBuilder(
            context, if (args.useTitleDivider) R.style.ThemeOverlay_VroongApp_MaterialAlertDialog_WithTitleDivider else R.style.ThemeOverlay_VroongApp_MaterialAlertDialog
        )
        builder.apply {
            setTitle(args.title)

            // When a single-choice list is given, the message and the custom view are skipped, so
            // the list alone fills the body.
            if (args.singleChoice != null) {
                setSingleChoiceItems(
                    args.singleChoice.singleChoiceAdapter,
                    args.singleChoice.checkedItem,
                    args.singleChoice.listener
                )
            } else {
                setMessage(args.message)
                if (args.view != null) {
                    setView(args.view)
                }
            }

            // Listener index: 0 = positive, 1 = negative, 2 = neutral
            args.positiveButton?.let { alertButton ->
                setPositiveButton(alertButton.text, ButtonClickListener(0, args))
            }

            args.negativeButton?.let { alertButton ->
                setNegativeButton(alertButton.text, ButtonClickListener(1, args))
            }

            args.neutralButton?.let { alertButton ->
                setNeutralButton(alertButton.text, ButtonClickListener(2, args))
            }

            // No cancel listener is set without onCanceled; the cancelable flag below still
            // decides whether back or outside taps can cancel.
            if (args.onCanceled != null) {
                setOnCancelListener(DialogCancelListener(args))
            }

            setCancelable(args.cancelable)
        }

        // The builder has no show listener setter, so it is attached to the created dialog
        // instead.
        return builder.create().also {
            it.setOnShowListener(DialogShowListener(args, it))
        }
    }
}
