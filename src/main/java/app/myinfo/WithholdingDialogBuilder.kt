/*
 * Fills a DialogConfig that explains withholding: it marks the dialog as shown, inflates the
 * standard withholding layout as the custom view and adds one positive button.
 */
package app.myinfo

import android.view.LayoutInflater
import androidx.core.widget.NestedScrollView
import app.dialog.AlertButton
import app.dialog.DialogConfig
import net.fenvinex.lastmile.riderplus.R
import net.fenvinex.lastmile.riderplus.presentation.fragment.myinfo.MyInfoFragment

class WithholdingDialogBuilder(
    val fragment: MyInfoFragment,
    val inflater: LayoutInflater
) : Function1<DialogConfig, Unit> {

    override fun invoke(dialog: DialogConfig) {
        dialog.titleResId = R.string.myinfo_withholding_label
        dialog.shown = true
        // The scroll view is passed as the parent with attachToRoot false, so the layout params
        // resolve against it without attaching the view to it.
        dialog.customView = inflater.inflate(
            R.layout.partial_dialog_withholding_standard,
            fragment.containerView.findViewById<NestedScrollView>(R.id.scrollView),
            false
        )
        // The positive button gets only a label and no action.
        dialog.positiveButton = AlertButton(R.string.withholding_dialog_positive)
    }
}
