/*
 * Fills in the extra-charge dialog's configuration: its title resource, a confirm label on the
 * negative button, and the given view shown as the dialog's custom content.
 */
package app.order.detail

import android.view.View
import app.dialog.AlertButton
import app.dialog.DialogConfig
import net.fenvinex.lastmile.riderplus.R

internal class ExtraChargeDialogBuilder(private val anchorView: View) : (DialogConfig) -> Unit {
    override fun invoke(config: DialogConfig) {
        with(config) {
            titleResId = R.string.order_common_dialog_extra_charge_title
            negativeButton = AlertButton(R.string.confirm)
            customView = anchorView
        }
    }
}
