/*
 * A dialog button listener whose button is fixed when it is built: onClick ignores the id the
 * dialog passes, and `which` picks the AlertArgs button whose onClicked runs.
 */
package unnamed

import android.content.DialogInterface
import app.dialog.AlertArgs

/**
 * Runs the clicked button's action: [which] 0 is the positive button, 1 the negative, 2 the neutral.
 */
class ButtonClickListener(private val which: Int, private val args: AlertArgs) : DialogInterface.OnClickListener {
    /**
     * Any other `which`, or a missing button or action, does nothing.
     */
    override fun onClick(dialog: DialogInterface?, id: Int) {
        when (which) {
            0 -> args.positiveButton?.onClicked?.invoke()
            1 -> args.negativeButton?.onClicked?.invoke()
            2 -> args.neutralButton?.onClicked?.invoke()
        }
    }
}
