/*
 * Fills a DialogConfig with the return-requested title and description and one positive button
 * that has no action attached. As a stateless object, it can be reused for every dialog.
 */
package app.order.detail

import app.dialog.AlertButton
import app.dialog.DialogConfig
import net.fenvinex.lastmile.riderplus.R

object ReturnRequestedInfoBuilder : (DialogConfig) -> Unit {
    override fun invoke(it: DialogConfig) {
        it.titleResId = R.string.return_requested_info_title
        it.messageResId = R.string.return_requested_info_description
        it.positiveButton = AlertButton(R.string.return_requested_info_dialog_positive)
    }
}
